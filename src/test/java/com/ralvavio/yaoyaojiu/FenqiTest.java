/*
 * Robolectric tests that drive the instalment screens end to end against the `backend` inherited
 * from `AppTest`. Each test logs in the seeded buyer or stays a guest, builds activities, and
 * clicks or types into their views. It then follows whatever each screen starts, through `next()`
 * and `open()`. Answers arrive off the main thread, so each step polls with `waitFor` rather than
 * asserting at once. Some steps hold the `backend` monitor so that one screen's requests queue
 * behind another's. The private helpers build touch gestures from `MotionEvent`s while moving the
 * main looper's clock, and read loaded pictures back by pixel or by QR decoding.
 */
package com.ralvavio.yaoyaojiu;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.ui.activity.CategoryActivity;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MainActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MerchantFenqiActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MerchantOrderCheckActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MerchantShopActivity;
import com.ralvavio.yaoyaojiu.ui.activity.NewAuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.OrderDetailActivity;
import com.ralvavio.yaoyaojiu.ui.activity.OrderListActivity;
import com.ralvavio.yaoyaojiu.ui.activity.PhotoViewActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ProductActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ProductDetailActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ReadContactActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadHeadPhotoActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UseGuideActivity;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The instalment jobs: the Fenqi tab, products, merchants and QR orders, my orders, the picture view. */
public class FenqiTest extends AppTest {
    /** Seed user (approved) kept for these jobs: twelve orders, two of them refused and so deletable. */
    private static final String BUYER = "13800000066";

    @Test
    public void fenqiTabShowsTheLimitAndLeadsToItsJobs() throws Exception {
        // Only `appReady()` runs here, so every first check on the tab is made as a guest.
        appReady();
        // `setup()` runs create, start and resume, so the tab views exist before the first click.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.rl_tab2));
        View tab = main.getFragmentManager().findFragmentByTag("TAG2").getView();
        // Before login the product strip holds exactly one child.
        assertEquals(1, ((ViewGroup) tab.findViewById(R.id.fq_products)).getChildCount());

        // logged out: raising the limit and the merchants lead to the login screen; the guide and categories open
        click(tab.findViewById(R.id.tv_up_accout));
        // The toast is read before `next()` so that the login-required path is proved by both its
        // message and the screen it starts.
        assertEquals("你还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab.findViewById(R.id.btn_business));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab.findViewById(R.id.btn_guaniu));
        assertEquals(CategoryActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab.findViewById(R.id.rl_titlebar_right));
        assertEquals(UseGuideActivity.class.getName(), next(main).getComponent().getClassName());

        // the contact popup's phone calls with the call permission, else opens the dialer
        ShadowApplication app = shadowOf(main.getApplication());
        // The permission is denied before the popup opens. The first phone click must therefore
        // fall back to `ACTION_DIAL`.
        app.denyPermissions(Manifest.permission.CALL_PHONE);
        click(tab.findViewById(R.id.rl_titlebar_left));
        View phone = app.getLatestPopupWindow().getContentView().findViewById(R.id.iv_contact_phone);
        click(phone);
        assertEquals(Intent.ACTION_DIAL, next(main).getAction());
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        click(tab.findViewById(R.id.rl_titlebar_left));
        click(phone);
        assertEquals(Intent.ACTION_CALL, next(main).getAction());

        logIn(BUYER, PASSWORD);
        // The lifecycle is cycled so the tab reloads after `logIn`. Without it the guest views
        // would stay on screen and the limit text would not appear.
        controller.pause().stop().restart().start().resume();
        // `shown` joins the texts it finds with " | ", which is why the expected greeting, limit
        // and total read as one string.
        assertTrue(shown(tab).contains("Hi~吴九 | 可分期额度 | 15000元 | 总额度 20000元"));
        final ImageView face = (ImageView) tab.findViewById(R.id.iv_profile_icon);
        // `colour` returns 0 while a placeholder shows. This wait therefore ends only when the
        // loaded avatar's centre pixel has that exact ARGB value.
        waitFor(() -> colour(face.getDrawable()) == 0xFF6D4C41);
        click(tab.findViewById(R.id.tv_up_accout));
        assertEquals(NewAuthActivity.class.getName(), next(main).getComponent().getClassName());
        click(tab.findViewById(R.id.btn_business));
        assertEquals(MerchantFenqiActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void categoryProductAndApplication() throws Exception {
        logIn(BUYER, PASSWORD);
        final CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        final ViewGroup list = (ViewGroup) categories.findViewById(R.id.recycleview);
        // The list fills asynchronously, so the wait is for all three category rows to appear.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("手机数码 | 共2件 |", shown(list.getChildAt(0)));
        click(list.getChildAt(0));

        // `open` first asserts that the intent targets `ProductActivity`, then builds that screen
        // from the same intent.
        ProductActivity products = open(ProductActivity.class, next(categories));
        final ViewGroup rows = (ViewGroup) products.findViewById(R.id.rv_products);
        waitFor(() -> shown(rows).contains("蓝牙耳机"));
        // Only the prefix is compared, because the row continues with an amount that is not
        // checked here.
        assertTrue(shown(rows).startsWith("智能手机 64G | 售价:¥2400 | ¥"));
        click(rows.getChildAt(0));

        final ProductDetailActivity detail = open(ProductDetailActivity.class, next(products));
        waitFor(() -> shown(detail.findViewById(android.R.id.content)).contains("智能手机 64G"));
        click(detail.findViewById(R.id.rl_product_date));
        // Item index 1 of the months dialog is picked. The confirmation later quotes 6 periods,
        // while no choice at all gives 12 in the last product test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(detail.findViewById(R.id.et_product_first), "480");
        type(detail.findViewById(R.id.et_remark), "白色");
        click(detail.findViewById(R.id.btn_send_code));
        // Both conditions are needed. The backend must have recorded a code to type, and the
        // button must have started its countdown.
        waitFor(() -> backend.lastCode(BUYER) != null && shown(detail.findViewById(R.id.btn_send_code)).contains("秒后重发"));
        type(detail.findViewById(R.id.et_code), backend.lastCode(BUYER));
        click(detail.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The monthly amount is captured as group 1 so that the order list can be checked later
        // for the same figure the dialog quoted.
        Matcher fee = Pattern.compile("首付480元，分期6期，月供([0-9.]+)元，服务费[0-9.]+元，每月还款日10号").matcher(message);
        assertTrue(message, fee.find());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming finishes the detail screen. The contract intent is only read once that has
        // happened.
        waitFor(() -> detail.isFinishing());

        Intent contract = next(detail);
        assertEquals(ReadContactActivity.class.getName(), contract.getComponent().getClassName());
        assertTrue(contract.getBooleanExtra("fenqi", false));
        FqContact contact = (FqContact) contract.getSerializableExtra("contact");
        assertEquals("智能手机 64G分期合同", contact.title);
        // the stand-in recorded the application: it is in my orders, with the monthly pay the dialog quoted
        final OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        final ListView mine = (ListView) orders.findViewById(R.id.lv_accounts);
        waitFor(() -> position(mine, "智能手机 64G") >= 0);
        // The row is built with `getView` at the found position, so it can be read even when it is
        // scrolled out of view.
        String row = shown(mine.getAdapter().getView(position(mine, "智能手机 64G"), null, mine));
        // The expected text reuses `fee.group(1)`. The list and the dialog must therefore format
        // the monthly pay identically, e.g. the same digits and decimals.
        assertTrue(row, row.contains("待签约 | 金额：2400元 | 月供：" + fee.group(1) + "元*6期 | 首付：480元"));
    }

    @Test
    public void merchantShopQrOrderAndFacePhoto() throws Exception {
        logIn(BUYER, PASSWORD);
        final MerchantFenqiActivity merchants = Robolectric.buildActivity(MerchantFenqiActivity.class).setup().get();
        final ViewGroup list = (ViewGroup) merchants.findViewById(R.id.rv_merchants);
        waitFor(() -> shown(list).contains("学府驾校"));
        assertTrue(shown(list).startsWith("城南数码店 | 陈经理 | 13900000301 | 北京市海淀区中关村大街1号"));

        // a pull to refresh while the next page is on its way: the first page stays first
        synchronized (backend) { // the list's end shows: the next page is asked for
            while (list.canScrollVertically(1))
                drag(list, list.getHeight() - 10, 10);
        }
        // After the lock is released, half a second lets the page request get ahead of the refresh
        // that follows.
        Thread.sleep(500); // its answer comes in before the pull's
        final SwipeRefreshLayout pull = merchants.findViewById(R.id.swipe_refresh_layout);
        // `onRefresh()` is called directly rather than through a pull gesture. The spinner is
        // therefore set by hand so that the wait below has something to end.
        pull.setRefreshing(true);
        merchants.onRefresh();
        waitFor(() -> !pull.isRefreshing());
        // The list is dragged back to the top before the first row is read. The assertion then
        // checks that the first page really leads the list after both answers landed.
        while (list.canScrollVertically(-1))
            drag(list, 10, list.getHeight() - 10);
        assertTrue(shown(list).startsWith("城南数码店"));
        click(list.getChildAt(0));

        Intent toShop = next(merchants);
        // The shop is addressed by the integer extra `userid`. A missing extra would read as 0
        // here.
        assertEquals(301, toShop.getIntExtra("userid", 0));
        final MerchantShopActivity shop = open(MerchantShopActivity.class, toShop);
        waitFor(() -> shown(shop.findViewById(android.R.id.content)).contains("城南数码店"));
        assertTrue(shown(shop.findViewById(android.R.id.content)).contains("店铺名称 | 城南数码店 | 店铺地址 | 北京市海淀区中关村大街1号 | 联系人 | 陈经理 | 联系电话 | 13900000301"));
        click(shop.findViewById(R.id.ll_call));
        // The call button starts an intent whose data is a `tel:` URI built from the shop's phone.
        assertEquals("tel:13900000301", next(shop).getDataString());
        click(shop.findViewById(R.id.ll_sms));
        Intent sms = next(shop);
        // The SMS button uses the SMS-compose MIME type and passes the number in the `address`
        // extra rather than in a URI.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("13900000301", sms.getStringExtra("address"));

        // `settle()` lets the extra request made with the shop's details finish. Without it, the
        // QR dialog could open before its address exists.
        settle(); // the QR code's address, asked for with the shop's details
        click(shop.findViewById(R.id.btn_fenqi_submit));
        // `getLatestDialog` is used because the QR popup is a plain `Dialog`, not an
        // `AlertDialog`.
        final Dialog qr = ShadowDialog.getLatestDialog();
        final ImageView code = (ImageView) qr.findViewById(R.id.iv_qrdialog_code);
        // `qrText` returns null until the image holds a decodable code, so this polls until the QR
        // bitmap has loaded.
        waitFor(() -> qrText(code.getDrawable()) != null);
        // Only the shape is checked, eight digits, because the code's value comes from the
        // backend.
        assertTrue(qrText(code.getDrawable()).matches("\\d{8}"));
        click(qr.findViewById(R.id.btn_qrdialog_submit));
        waitFor(() -> shop.isFinishing());

        final MerchantOrderCheckActivity check = open(MerchantOrderCheckActivity.class, next(shop));
        waitFor(() -> shown(check.findViewById(android.R.id.content)).contains("平板电脑 128G"));
        String seen = shown(check.findViewById(android.R.id.content));
        // The whole screen text is passed as the assertion message, so a failure shows what the
        // check screen actually displayed.
        assertTrue(seen, seen.contains("3000") && seen.contains("商户：城南数码店") && seen.contains("待签约"));
        click(check.findViewById(R.id.btn_confirm_order));
        Intent toPhoto = next(check);
        // The order id is kept to match the contract opened after the photo step.
        String orderId = toPhoto.getStringExtra("orderid");

        // the face-sign photo: taken with the camera, uploaded, then saved on the order
        final UploadHeadPhotoActivity photo = open(UploadHeadPhotoActivity.class, toPhoto);
        assertTrue(shown(photo.findViewById(android.R.id.content)).contains("面签照片上传"));
        click(photo.findViewById(R.id.iv_head_photo));
        // The camera is started for a result, so it is read from the for-result queue, not with
        // `next()`.
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs in the test. The test writes a JPEG itself at the `EXTRA_OUTPUT` path the
        // screen chose, here a blank 120 by 160 bitmap at quality 90.
        android.net.Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The result carries null data. The screen must therefore take the picture from the file
        // it named, not from the returned intent.
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(photo.findViewById(R.id.btn_save));
        waitFor(() -> photo.isFinishing());
        Intent contract = next(photo);
        assertEquals(ReadContactActivity.class.getName(), contract.getComponent().getClassName());
        // The contract opened after saving belongs to the same order the check screen confirmed.
        assertEquals(orderId, ((FqContact) contract.getSerializableExtra("contact")).id);
    }

    @Test
    public void myOrdersPageOpenPayAndDelete() throws Exception {
        logIn(BUYER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_today_sign));
        // The list is built from the intent the main screen started, so any extras that screen set
        // are kept.
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class, next(main)).setup();
        final OrderListActivity orders = controller.get();
        final ListView list = (ListView) orders.findViewById(R.id.lv_accounts);
        waitFor(() -> list.getAdapter().getCount() > 1);
        // The adapter holds one trailing item beyond the orders, as `position` and `statuses` also
        // assume. The expected 10 plus that item gives a count of 11.
        int firstPage = list.getAdapter().getCount() - 1;
        assertEquals(10, firstPage);
        scrollForMore(list);
        // Loading more must add at least one order past the first page of ten.
        assertTrue(list.getAdapter().getCount() - 1 > firstPage);

        // the order being repaid: its repayments, and the pay-later and repay pages
        list.performItemClick(null, position(list, "游戏手柄"), 0);
        final OrderDetailActivity paying = open(OrderDetailActivity.class, next(orders));
        waitFor(() -> shown(paying.findViewById(android.R.id.content)).contains("游戏手柄"));
        String seen = shown(paying.findViewById(android.R.id.content));
        assertTrue(seen, seen.contains("360元") && seen.contains("第1期还款") && seen.contains("还款中"));
        // An order that is being repaid offers no delete button.
        assertFalse(paying.findViewById(R.id.btn_delete).isShown());
        click(paying.findViewById(R.id.btn_delay_pay_back));
        Intent later = next(paying);
        assertEquals(WebBrowerActivity.class.getName(), later.getComponent().getClassName());
        // Both web pages end in the order id 670, one for the delay path and one for the pay path.
        assertTrue(later.getStringExtra("WEBVIEW_URL").endsWith("/pay/order_delay/670"));
        click(paying.findViewById(R.id.btn_back_self));
        assertTrue(next(paying).getStringExtra("WEBVIEW_URL").endsWith("/pay/order_pay/670"));

        // a refused order is deleted from its page; back on the list it is gone
        list.performItemClick(null, position(list, "智能音箱"), 0);
        final OrderDetailActivity refused = open(OrderDetailActivity.class, next(orders));
        waitFor(() -> refused.findViewById(R.id.btn_delete).isShown());
        click(refused.findViewById(R.id.btn_delete));
        waitFor(() -> refused.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the list reload. The wait also confirms the list stayed open
        // and the other order is still there.
        controller.pause().resume();
        waitFor(() -> !orders.isFinishing() && position(list, "智能音箱") < 0 && position(list, "游戏手柄") >= 0);
    }

    @Test
    public void photoViewLoadsAndZooms() throws Exception {
        appReady();
        // The picture is served by the backend under `/files`, so the URL is built from
        // `backend.url()`.
        Intent intent = new Intent().putExtra(PhotoViewActivity.IMGURL, backend.url() + "/files/goods1.png");
        PhotoViewActivity view = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        final ImageView image = (ImageView) view.findViewById(R.id.image);
        // The wait ends when the decoded image's centre pixel has the expected colour, not the
        // placeholder's 0.
        waitFor(() -> colour(image.getDrawable()) == 0xFFEF6C00);
        // A `MATRIX` scale type means zoom is applied through the image matrix. That matrix is
        // what the test reads before and after.
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        float[] before = new float[9], after = new float[9];
        image.getImageMatrix().getValues(before);
        // Two taps at the centre, 100 ms apart on the looper clock, form a double tap.
        tap(image, image.getWidth() / 2f, image.getHeight() / 2f);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(image, image.getWidth() / 2f, image.getHeight() / 2f);
        // One second of looper time lets the zoom animation run to its end before the matrix is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        image.getImageMatrix().getValues(after);
        // The horizontal scale must grow by more than half. For example, a starting scale of 1.0
        // must end above 1.5.
        assertTrue(after[android.graphics.Matrix.MSCALE_X] > before[android.graphics.Matrix.MSCALE_X] * 1.5f);
    }

    @Test
    public void productApplicationChecksAndFeeChoice() throws Exception {
        appReady();
        // The product id travels as a string extra. "21" is the same phone product the category
        // path opened.
        Intent intent = new Intent().putExtra(ProductDetailActivity.INTENT_ID, "21");
        final ProductDetailActivity guest = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> shown(guest.findViewById(android.R.id.content)).contains("智能手机 64G"));
        click(guest.findViewById(R.id.btn_send_code));
        // A guest gets the same toast from both buttons, and neither starts a request.
        assertEquals("你还没有登录", ShadowToast.getTextOfLatestToast());
        click(guest.findViewById(R.id.btn_submit));
        assertEquals("你还没有登录", ShadowToast.getTextOfLatestToast());

        logIn(BUYER, PASSWORD);
        // a product that did not load: submitting does nothing
        Intent missing = new Intent().putExtra(ProductDetailActivity.INTENT_ID, "99");
        // Id "99" makes the screen toast that the product does not exist.
        final ProductDetailActivity gone = Robolectric.buildActivity(ProductDetailActivity.class, missing).setup().get();
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(gone.findViewById(R.id.btn_send_code));
        waitFor(() -> shown(gone.findViewById(R.id.btn_send_code)).contains("秒后重发"));
        type(gone.findViewById(R.id.et_code), "000000");
        type(gone.findViewById(R.id.et_product_first), "300");
        click(gone.findViewById(R.id.btn_submit));
        // Even with a code and a first payment typed, a product that never loaded starts nothing
        // on submit.
        assertNull(shadowOf(gone).getNextStartedActivity());

        final ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> shown(detail.findViewById(android.R.id.content)).contains("智能手机 64G"));
        // `assertToast` reads the toast right after the click. Each check from here on must
        // therefore be decided on the main thread, with no request.
        assertToast(detail, "没有发送验证码");
        click(detail.findViewById(R.id.btn_send_code));
        waitFor(() -> shown(detail.findViewById(R.id.btn_send_code)).contains("秒后重发"));
        assertToast(detail, "验证码不能为空");
        type(detail.findViewById(R.id.et_code), "000000");
        // The code is filled in first, so the empty first payment is the only thing left to
        // refuse.
        type(detail.findViewById(R.id.et_product_first), "");
        assertToast(detail, "首付金额不能为空");
        type(detail.findViewById(R.id.et_product_first), "100");
        assertToast(detail, "首付金额不能低于240元");
        // A fractional amount just below the minimum is refused as well. The comparison is made on
        // the number, not only on whole units.
        type(detail.findViewById(R.id.et_product_first), "239.5");
        assertToast(detail, "首付金额不能低于240元");

        // no months chosen: the product's own count; cancelling sends nothing, a wrong code is refused
        type(detail.findViewById(R.id.et_product_first), "240");
        click(detail.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no months picked the dialog quotes 12 periods.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("首付240元，分期12期"));
        // The negative button only closes the dialog. The second submit below must then open a new
        // one.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        click(detail.findViewById(R.id.btn_submit));
        // The wait compares dialog identities, so it ends only when a different dialog than the
        // cancelled one is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // "000000" is not the code the backend sent, so confirming gets the wrong-code toast and
        // the screen stays.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void orderListRefreshTabsAndSwipeDelete() throws Exception {
        logIn(BUYER, PASSWORD);
        final OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        final ListView list = (ListView) orders.findViewById(R.id.lv_accounts);
        // 11 means ten orders plus the trailing item.
        waitFor(() -> list.getAdapter().getCount() == 11);
        scrollForMore(list);

        // pulling down at the top reloads the first page in place of what was there
        while (list.canScrollVertically(-1))
            drag(list, 10, list.getHeight() - 10);
        // The pull is dragged on the refresh layout from y 10 down to y 300, with the list already
        // at its top.
        drag(orders.findViewById(R.id.swipe_refresh_layout), 10, 300);
        // Back at 11, the refresh has replaced the extra pages rather than adding to them.
        waitFor(() -> list.getAdapter().getCount() == 11);

        // the tabs: finished orders (being repaid or paid off), then unfinished ones
        click(orders.findViewById(R.id.tv_tab2));
        // `statuses` concatenates every status with no separator. The regex therefore requires
        // each order in the tab to have one of the two statuses.
        waitFor(() -> statuses(list).matches("(还款中|已结清)+"));
        assertTrue(position(list, "游戏手柄") >= 0);
        swipe(list, 0);
        // An order being repaid does not slide: after a full left swipe its row keeps a
        // translation of 0.
        assertEquals(0f, list.getChildAt(0).getTranslationX(), 0f);
        click(orders.findViewById(R.id.tv_tab3));
        waitFor(() -> statuses(list).matches("(待签约|已拒绝)+"));
        int open = position(list, "降噪耳机");

        // only a refused order slides open a delete button; deleting it reloads the list without it
        swipe(list, open);
        // `ListView` children are only the visible rows, so the child index is the position less
        // the first visible one.
        View row = list.getChildAt(open - list.getFirstVisiblePosition());
        // A refused row slides 180 px to the left, exposing a strip at the right edge.
        assertEquals(-180f, row.getTranslationX(), 0f);
        // The tap at `width - 90` lands in the middle of that strip. For a 1080 px list that is x
        // 990, inside the 900 to 1080 span.
        tap(list, list.getWidth() - 90, row.getTop() + row.getHeight() / 2f);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && position(list, "降噪耳机") < 0 && position(list, "智能音箱") >= 0);
    }

    @Test
    public void networkFailuresAreToldAndLeaveTheScreensUsable() throws Exception {
        logIn(BUYER, PASSWORD);
        Intent product = new Intent().putExtra(ProductDetailActivity.INTENT_ID, "21");
        final ProductDetailActivity applying = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        final ProductDetailActivity fresh = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        final OrderDetailActivity refused = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra(OrderDetailActivity.ORDER_ID, "671")).setup().get();
        // The order list is opened with the backend held, so its spinner is showing when its first
        // answer arrives.
        final ActivityController<OrderListActivity> orders = openBeforeAnswer(Robolectric.buildActivity(OrderListActivity.class));
        final ListView list = (ListView) orders.get().findViewById(R.id.lv_accounts);
        // One wait covers all four screens: the list's first page, the refused order's delete
        // button and the fresh product.
        waitFor(() -> list.getAdapter().getCount() == 11 && refused.findViewById(R.id.btn_delete).isShown()
                && shown(fresh.findViewById(android.R.id.content)).contains("智能手机 64G"));
        // The list is dragged back to its top so that a pull on the refresh layout later works as
        // a refresh.
        while (list.canScrollVertically(-1)) // the list shows its end first
            drag(list, 10, list.getHeight() - 10);
        final SwipeRefreshLayout pull = orders.get().findViewById(R.id.swipe_refresh_layout);
        waitFor(() -> !pull.isRefreshing());
        click(applying.findViewById(R.id.btn_send_code));
        waitFor(() -> shown(applying.findViewById(R.id.btn_send_code)).contains("秒后重发"));
        type(applying.findViewById(R.id.et_code), backend.lastCode(BUYER));
        click(applying.findViewById(R.id.btn_submit));
        // The confirmation dialog is left open so its positive button can be pressed after the
        // network goes down.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // screens opened as the network goes: the lists' spinners stop, a shop's call waits for its details;
        // categories asked for after it
        final ActivityController<ProductActivity> products = Robolectric.buildActivity(ProductActivity.class);
        final ActivityController<MerchantFenqiActivity> merchants = Robolectric.buildActivity(MerchantFenqiActivity.class);
        final ActivityController<MerchantShopActivity> shop = Robolectric.buildActivity(MerchantShopActivity.class, new Intent().putExtra("userid", 301));
        // The three screens are set up while the backend is held, and the backend is stopped
        // before the lock is released. Their first requests therefore never get an answer.
        synchronized (backend) {
            for (ActivityController<?> screen : Arrays.asList(products, merchants, shop))
                openBeforeAnswer(screen);
            backend.stop();
        }
        final SwipeRefreshLayout productsPull = products.get().findViewById(R.id.swipe_refresh_layout);
        final SwipeRefreshLayout merchantsPull = merchants.get().findViewById(R.id.swipe_refresh_layout);
        // Both list spinners must stop even though their loads failed.
        waitFor(() -> !productsPull.isRefreshing() && !merchantsPull.isRefreshing());
        settle();
        click(shop.get().findViewById(R.id.ll_call));
        // The shop's details never loaded, so the call button starts nothing.
        assertNull(shadowOf(shop.get()).getNextStartedActivity());
        // The bound method reference builds the `CategoryActivity` controller here. `setup` only
        // runs inside `failsOnTheNetwork`, after the toast reset.
        failsOnTheNetwork(Robolectric.buildActivity(CategoryActivity.class)::setup);

        // the application: its contract, its fee, a code
        failsOnTheNetwork(() -> click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)));
        // The confirmation dialog closes even though its request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        failsOnTheNetwork(() -> click(applying.findViewById(R.id.btn_submit)));
        failsOnTheNetwork(() -> click(fresh.findViewById(R.id.btn_send_code)));
        // After a failed send the code button stays clickable, so a retry is possible with no
        // countdown to wait out.
        assertTrue(fresh.findViewById(R.id.btn_send_code).isClickable());

        // an order deleted from its page and from the list, then the list pulled to refresh
        failsOnTheNetwork(() -> click(refused.findViewById(R.id.btn_delete)));
        // A failed delete keeps the order page open.
        assertFalse(refused.isFinishing());
        int open = position(list, "智能音箱");
        swipe(list, open);
        View row = list.getChildAt(open - list.getFirstVisiblePosition());
        // `row` is captured before the lambda, so the tap aims at the slid row's delete strip as
        // it stood after the swipe.
        failsOnTheNetwork(() -> tap(list, list.getWidth() - 90, row.getTop() + row.getHeight() / 2f));
        failsOnTheNetwork(() -> drag(pull, 10, 300));
        // The spinner stops after a failed pull, not only after a successful one.
        assertFalse(pull.isRefreshing());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the screen with the backend held, so that its spinner shows before its first answer comes. */
    private static <T extends ActivityController<?>> T openBeforeAnswer(T screen) {
        // The lock is held across `setup` and one second of looper time. The screen's first
        // request is therefore made and its spinner shown before any answer can come.
        synchronized (backend) {
            screen.setup();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return screen;
    }

    /** Does the step and waits for the toast of a request that failed on the network. */
    private static void failsOnTheNetwork(Runnable step) throws Exception {
        // Resetting first stops a failure toast left by an earlier step from ending this step's
        // wait.
        ShadowToast.reset();
        step.run();
        waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void assertToast(ProductDetailActivity detail, String text) {
        // A click followed by an immediate read, so only toasts raised on the main thread within
        // the click are seen.
        click(detail.findViewById(R.id.btn_submit));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String statuses(ListView list) {
        StringBuilder out = new StringBuilder();
        // The loop stops before the adapter's last item, which is not an `Order`.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++)
            out.append(((com.ralvavio.yaoyaojiu.data.entity.Order) list.getAdapter().getItem(i)).status_desc);
        return out.toString();
    }

    /** A sideways swipe to the left across the row at this list position. */
    private static void swipe(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The swipe starts 20 px in from the right edge, at the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Each of the ten moves goes 25 px further left, with 20 ms of looper time in between,
            // reaching 250 px at the last move.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 25 * i, y, 0));
        }
        // The finger lifts at 250 px, the same spot as the last move, so the gesture has no final
        // jump.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 250, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms between down and up keeps the touch a short tap.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A tap, then the main looper runs (the bound listeners take one tap per frame). */
    private static void click(View view) {
        // `performClick` returns true only when a click listener ran. The assertion fails on a
        // view with none.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null here means the action started no screen, and the test stops with that message.
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The target class is checked before building, so a wrong intent fails with the two class
        // names rather than a cast error.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The colour in the middle of a loaded picture, or 0 while a placeholder shows. */
    private static int colour(Drawable drawable) {
        // Any drawable that is not a `BitmapDrawable` counts as a placeholder and gives 0.
        if (!(drawable instanceof BitmapDrawable))
            return 0;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The text of the QR code the picture shows, read as the merchant's scanner reads it, or null while it shows none. */
    private static String qrText(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable))
            return null;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The pixels are copied row by row with a stride of the bitmap's width, which is the
        // layout `RGBLuminanceSource` expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            // `HybridBinarizer` turns luminance into black and white, then `QRCodeReader` decodes
            // it.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // `ReaderException` covers no code found as well as a code that fails to decode.
            // Either one gives null, which keeps `waitFor` polling.
            return null;
        }
    }

    /** The list position of the order with this title, or -1. */
    private static int position(ListView list, String title) {
        // The last adapter item is skipped, as in `statuses`, because it is not an `Order`.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++)
            if (title.equals(((com.ralvavio.yaoyaojiu.data.entity.Order) list.getAdapter().getItem(i)).title))
                return i;
        return -1;
    }

    /** Drags the list up until its end shows and the next page has come in. */
    private static void scrollForMore(final ListView list) throws Exception {
        // The count before scrolling includes the trailing item. Growth past it means a new page
        // arrived.
        final int before = list.getAdapter().getCount();
        // At most 20 drags are made. The loop stops as soon as the count changes.
        for (int i = 0; i < 20 && list.getAdapter().getCount() == before; i++) {
            drag(list, list.getHeight() - 10, 10);
            // The 100 ms real sleep gives the background request time to answer before the looper
            // delivers the result.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // A final wait covers a page that arrived after the last drag.
        waitFor(() -> list.getAdapter().getCount() > before);
    }

    /** A finger drag along the view, from one point to another, in the app's time. */
    private static void drag(View view, float fromY, float toY) {
        // The drag runs down the horizontal middle of the view.
        float x = view.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Each move is a tenth of the way from start to end. For example, a drag from 10 to
            // 300 is at y 155 on move 5.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        // One second of looper time lets any fling, refresh or load-more started by the release go
        // ahead before the caller checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
