/*
 * Drives the app's credit authorization screens end to end under Robolectric, against the per-test
 * backend stub that AppTest points the app at. Each test logs in as a seed user and builds each
 * screen from the intent the previous screen started. It fills fields and taps views as a user
 * would, then pumps the main looper until a toast or shown text confirms what the server answered
 * or stored. Private helpers act for the user and the device: tap clicks by visible text,
 * takePicture plays the camera, PhoneBook answers contact lookups, and shownColor reads back a
 * loaded picture. Toasts are reset between steps because most waits end on the latest toast.
 */
package com.ralvavio.yaoyaojiu;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralvavio.yaoyaojiu.ui.activity.AddBankCardActivity;
import com.ralvavio.yaoyaojiu.ui.activity.AuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.AuthStateActivity;
import com.ralvavio.yaoyaojiu.ui.activity.CompleteActivity;
import com.ralvavio.yaoyaojiu.ui.activity.CompleteContactActivity;
import com.ralvavio.yaoyaojiu.ui.activity.IncreaseAmountActivity;
import com.ralvavio.yaoyaojiu.ui.activity.LinkManListActivity;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MoreQuotaActivity;
import com.ralvavio.yaoyaojiu.ui.activity.NewAuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.PhoServicePswActivity;
import com.ralvavio.yaoyaojiu.ui.activity.PutFamilyTelActivity;
import com.ralvavio.yaoyaojiu.ui.activity.PutJingDongActivity;
import com.ralvavio.yaoyaojiu.ui.activity.PutTaoBaoAcActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ProgressQueryActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ReadContactActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadAudioRecordActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadHeadPhotoActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadIDCardActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UserAuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;
import com.ralvavio.yaoyaojiu.utils.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Credit authorization: ID card, the credit application hub and its items, the older step screens (on a phone-sized screen). */
@Config(qualifiers = "w360dp-h640dp")
public class AuthorizationTest extends AppTest {
    /** Seed user (status -1) with steps 1 and 2 of the older steps done and the ID card given, not step 3. */
    private static final String NEEDS_PICTURES = "13800000007";

    @Before
    public void phoneBook() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /**
     * Saving is tried after only the front is taken, which shows the back is required. Then both
     * sides are taken and saved, and a second login plus a fresh screen prove the server kept both
     * pictures.
     */
    @Test
    public void idCardTakesBothSidesThenOpensTheCreditApplication() throws Exception {
        LoginActivity login = logIn(NEEDS_ID_CARD, PASSWORD);
        // When the login succeeds it finishes and starts the user's next screen. That intent is
        // reused to build the screen so any extras it carries reach it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UploadIDCardActivity.class.getName(), next.getComponent().getClassName());
        final UploadIDCardActivity card = Robolectric.buildActivity(UploadIDCardActivity.class, next).setup().get();

        card.findViewById(R.id.iv_idcard_front).performClick();
        // Each side gets its own colour, so shownColor can tell later which stored picture landed
        // in which view.
        takePicture(card, 0xE53935);
        card.findViewById(R.id.btn_save).performClick();
        // The back is still missing, so saving is refused at once with a toast and no request is
        // made.
        assertEquals("请先上传身份证反面照片", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.iv_idcard_back).performClick();
        takePicture(card, 0x1E88E5);
        card.findViewById(R.id.btn_save).performClick();
        // The save goes through the server, so the test waits for the screen to finish instead of
        // asserting straight away.
        waitFor(() -> card.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NewAuthActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        // stored: the next login goes on to the contract, and the screen shows the pictures taken
        ShadowToast.reset();
        // A fresh login reads the stored status. Its next screen moves past the ID card stage,
        // which proves the save took effect.
        login = logIn(NEEDS_ID_CARD, PASSWORD);
        assertEquals(ReadContactActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // This screen is built without the login's intent. It still fetches the stored pictures,
        // which arrive asynchronously, hence the waiting colour checks.
        UploadIDCardActivity again = Robolectric.buildActivity(UploadIDCardActivity.class).setup().get();
        shownColor((ImageView) again.findViewById(R.id.iv_idcard_front), 0xE53935);
        shownColor((ImageView) again.findViewById(R.id.iv_idcard_back), 0x1E88E5);
    }

    /**
     * Checks the hub's lists, the extra items screen and one of its web pages, then submits once
     * and checks that a second submission is refused.
     */
    @Test
    public void creditApplicationListsItemsOpensMoreAndSubmits() throws Exception {
        final NewAuthActivity hub = creditApplication(NEEDS_CREDIT);
        final View items = hub.findViewById(android.R.id.content);
        // shown joins the visible texts with " | " in layout order. So this substring checks both
        // the items and their order: required heading, recording item and status, optional
        // heading, contacts item and status, then the two buttons.
        assertTrue(shown(items), shown(items).contains("必填认证项 | 钱包开通录音 | 未认证 | 选填认证项 | 联系人信息 | 未认证 | 更多提额项 | 提交审核"));

        // more items: those of type 3 the server offers ("0" ones are left out); a status "2" one opens its page
        tap(items, "更多提额项");
        // getNextStartedActivity returns the hub's most recent start, here the more-items screen
        // opened by the tap.
        Intent more = shadowOf(hub).getNextStartedActivity();
        final MoreQuotaActivity moreQuota = Robolectric.buildActivity(MoreQuotaActivity.class, more).setup().get();
        final View moreItems = moreQuota.findViewById(android.R.id.content);
        // The more list is fetched after the screen opens, so the test waits for its last item
        // before comparing the whole text.
        waitFor(() -> shown(moreItems).contains("运营商认证"));
        // Exact equality, title bar texts included, shows that exactly three items are listed. Any
        // item the server marks "0" would have added text.
        assertEquals("返回 | 更多提额项 | 钱包开通录音 | 未认证 | 联系人信息 | 未认证 | 运营商认证 | 未认证 |", shown(moreItems));
        tap(moreItems, "运营商认证");
        ShadowActivity.IntentForResult open = shadowOf(moreQuota).getNextStartedActivityForResult();
        // The page is opened for a result with this request code. The recreation test delivers a
        // result under the same code.
        assertEquals(10052, open.requestCode);
        WebBrowerActivity web = Robolectric.buildActivity(WebBrowerActivity.class, open.intent).setup().get();
        // The loaded address starts with this test's own stub URL, so the page link follows the
        // backend the app was pointed at.
        assertEquals(backend.url() + "/page/operator", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // submit for review: the server takes it once
        hub.findViewById(R.id.btn_submit).performClick();
        // Submitting is answered by the server. The hub then finishes and opens the progress
        // screen checked below.
        waitFor(() -> hub.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ProgressQueryActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        ShadowToast.reset();
        // A new hub after submitting. Its submit reaches the server again and gets the in-review
        // refusal, which arrives asynchronously, hence waitFor.
        NewAuthActivity later = Robolectric.buildActivity(NewAuthActivity.class).setup().get();
        later.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "您的资料正在审核中".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Results are delivered to freshly recreated screens before their item lists have loaded. Both
     * screens must keep the result and still show their items afterwards.
     */
    @Test
    public void itemListsRecreatedWhileAnItemIsOpenTakeItsResultBeforeTheyLoad() throws Exception {
        logIn(NEEDS_CREDIT, PASSWORD);
        ActivityController<NewAuthActivity> hub = Robolectric.buildActivity(NewAuthActivity.class).setup();
        ActivityController<MoreQuotaActivity> more = Robolectric.buildActivity(MoreQuotaActivity.class).setup();
        synchronized (backend) { // the lists come only after the results: the contacts item of the hub, the operator page of more
            // recreate() destroys and rebuilds the activity as a configuration change would.
            // callOnActivityResult then hands the new instance the item's result under the request
            // code the hub used.
            shadowOf(hub.recreate().get()).callOnActivityResult(10020, Activity.RESULT_OK, null);
            shadowOf(more.recreate().get()).callOnActivityResult(10052, Activity.RESULT_OK, null);
        }
        final View hubItems = hub.get().findViewById(android.R.id.content), moreItems = more.get().findViewById(android.R.id.content);
        // Both lists must still fill in after the early results. Nothing was saved, so both items
        // stay unverified.
        waitFor(() -> shown(hubItems).contains("联系人信息 | 未认证") && shown(moreItems).contains("运营商认证 | 未认证"));
    }

    /**
     * Adds a contact through the list screen and returns to the hub, which marks the item done.
     * Reopening the list shows the stored contact; deleting it returns the item to unverified.
     */
    @Test
    public void contactsAreListedAddedAndDeleted() throws Exception {
        NewAuthActivity hub = creditApplication(NEEDS_CREDIT);
        final View items = hub.findViewById(android.R.id.content);
        tap(items, "联系人信息");
        ShadowActivity.IntentForResult open = shadowOf(hub).getNextStartedActivityForResult();
        LinkManListActivity contacts = Robolectric.buildActivity(LinkManListActivity.class, open.intent).setup().get();
        final View list = contacts.findViewById(R.id.rv_linkman);
        type(contacts.findViewById(R.id.et_name), "王母");
        type(contacts.findViewById(R.id.et_phone), "13712345678");
        contacts.findViewById(R.id.tv_relation).performClick();
        // The relation comes from a list dialog. Position 1 gives the relation that the row text
        // below shows after the name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(contacts.findViewById(R.id.et_address), "杭州市西湖区");
        contacts.findViewById(R.id.btn_add).performClick();
        // Adding goes to the server and the list refreshes from its answer, so the test waits for
        // the new name.
        waitFor(() -> shown(list).contains("王母"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Exact text of the one row: name, relation, phone, then the address after its label.
        assertEquals("王母 | 母亲 | 13712345678 | 地址:杭州市西湖区 |", shown(list));
        // The title bar's left view closes the list. The test then passes the list's result code
        // back to the hub itself, since separately built activities do not exchange results.
        contacts.findViewById(R.id.rl_titlebar_left).performClick();
        shadowOf(hub).receiveResult(open.intent, shadowOf(contacts).getResultCode(), null);
        // The hub re-reads its items once it gets the result, so the contacts status changes to
        // done.
        waitFor(() -> shown(items).contains("联系人信息 | 完成"));

        // opened again it lists what the server stored; a tap on a contact offers to delete it
        tap(items, "联系人信息");
        open = shadowOf(hub).getNextStartedActivityForResult();
        LinkManListActivity again = Robolectric.buildActivity(LinkManListActivity.class, open.intent).setup().get();
        final View stored = again.findViewById(R.id.rv_linkman);
        waitFor(() -> shown(stored).contains("王母"));
        tap(stored, "王母");
        // The tap opens a confirm dialog, and its positive button sends the delete request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // An empty string means no visible text remains in the list, because shown trims the
        // trailing separator and space.
        assertEquals("", shown(stored));
        // The list is finished directly rather than through its back view. Its result code is
        // still handed to the hub, which re-reads the items and shows the contacts item unverified
        // again.
        again.finish();
        shadowOf(hub).receiveResult(open.intent, shadowOf(again).getResultCode(), null);
        waitFor(() -> shown(items).contains("联系人信息 | 未认证"));
    }

    /**
     * Opens the recording item from the more-items screen, checks that submitting needs a
     * recording, records, submits, and sees the item marked done.
     */
    @Test
    public void recordingIsMadeUploadedAndSaved() throws Exception {
        NewAuthActivity hub = creditApplication(NEEDS_CREDIT);
        tap(hub.findViewById(android.R.id.content), "更多提额项");
        MoreQuotaActivity more = Robolectric.buildActivity(MoreQuotaActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        final View items = more.findViewById(android.R.id.content);
        waitFor(() -> shown(items).contains("钱包开通录音"));
        tap(items, "钱包开通录音");
        ShadowActivity.IntentForResult open = shadowOf(more).getNextStartedActivityForResult();
        UploadAudioRecordActivity record = Robolectric.buildActivity(UploadAudioRecordActivity.class, open.intent).setup().get();
        assertEquals("请在安静的环境下朗读：本人自愿开通钱包并按时还款。", ((TextView) record.findViewById(R.id.tv_record_hint)).getText().toString());
        record.findViewById(R.id.btn_submit).performClick();
        // Submitting before any recording is refused with a toast and the screen stays open.
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());

        Button button = (Button) record.findViewById(R.id.btn_record);
        // The first tap starts recording; the button label changing to its stop text confirms it.
        button.performClick();
        assertEquals("停止录音", button.getText().toString());
        // the microphone fills the file the recorder was given
        Files.write(new File(FileUtil.getTmpPath(), "record.amr").toPath(), "#!AMR\n recorded voice".getBytes("UTF-8"));
        // With the recording file now in place, submitting uploads it. The screen finishes only
        // after the server answers.
        record.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> record.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The recording screen's result is handed back to the more-items screen, which reloads and
        // marks the item done.
        shadowOf(more).receiveResult(open.intent, shadowOf(record).getResultCode(), null);
        waitFor(() -> shown(items).contains("钱包开通录音 | 完成"));
    }

    /**
     * Checks that the bank card screen needs a picture before saving, then takes one, saves, and
     * waits for the under-review toast.
     */
    @Test
    public void bankCardPictureIsUploadedAndSaved() throws Exception {
        logIn(NEEDS_CREDIT, PASSWORD);
        // nothing in this version opens the bank card screen or the photo screen for the user's own picture:
        // both are started by their intent
        AddBankCardActivity card = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // Saving with no picture is refused before any request.
        card.findViewById(R.id.btn_save).performClick();
        assertEquals("请先上传银行卡照片", ShadowToast.getTextOfLatestToast());
        // On this screen the view with the head-photo id holds the bank card picture; tapping it
        // starts the camera.
        card.findViewById(R.id.iv_head_photo).performClick();
        takePicture(card, 0x8E24AA);
        card.findViewById(R.id.btn_save).performClick();
        waitFor(() -> card.isFinishing());
        assertEquals("提交成功，银行卡信息审核中", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Takes and saves the user's own photo, then opens the screen again to check that the stored
     * picture is shown.
     */
    @Test
    public void facePhotoIsUploadedAndSaved() throws Exception {
        // Uses home rather than logIn, so GlobalConfig holds the user's auth status before the
        // photo screen opens.
        home(NEEDS_CREDIT);
        UploadHeadPhotoActivity photo = Robolectric.buildActivity(UploadHeadPhotoActivity.class).setup().get();
        // The title is read through the activity's own field, which the test can reach because it
        // is visible in this package.
        assertEquals("个人照片上传", photo.textViewTitle.getText().toString());
        photo.findViewById(R.id.iv_head_photo).performClick();
        takePicture(photo, 0x43A047);
        photo.findViewById(R.id.btn_save).performClick();
        waitFor(() -> photo.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A second screen fetches the stored photo. A matching colour proves the upload
        // round-trip.
        UploadHeadPhotoActivity again = Robolectric.buildActivity(UploadHeadPhotoActivity.class).setup().get();
        shownColor((ImageView) again.findViewById(R.id.iv_head_photo), 0x43A047);
    }

    /**
     * Fills older steps 1 and 2 through their screens, then reopens each one to check the stored
     * values. Saving a form again untouched must keep them.
     */
    @Test
    public void olderStepsTakeBasicInfoAndContactsFromThePhone() throws Exception {
        logIn(NEEDS_CREDIT, PASSWORD);
        ActivityController<AuthActivity> steps = Robolectric.buildActivity(AuthActivity.class).setup();
        AuthActivity auth = steps.get();
        // One main button serves every step. Its label shows which step it opens, and it changes
        // as stored progress is re-read.
        final Button next = (Button) auth.findViewById(R.id.btn_auth_compelte);

        // step 1: personal info with the sex, bank and city pickers
        auth.findViewById(R.id.rl_auth_tab1).performClick();
        // Selecting the first tab sets the button to open step 1.
        assertEquals("编辑基本信息", next.getText().toString());
        next.performClick();
        // The step screen is built from the intent the main button started.
        CompleteActivity info = Robolectric.buildActivity(CompleteActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        type(info.findViewById(R.id.et_auth_step1_name), "赵六");
        type(info.findViewById(R.id.et_auth_step1_number), "110101199001011234");
        type(info.findViewById(R.id.et_auth_step1_school), "北方大学");
        type(info.findViewById(R.id.et_auth_step1_yuanxi), "数学系");
        type(info.findViewById(R.id.et_auth_step1_sushe), "3号楼201");
        type(info.findViewById(R.id.et_auth_step1_address), "深圳市南山区1号");
        type(info.findViewById(R.id.et_auth_step1_bankcard), "6217000010002000300");
        info.findViewById(R.id.rl_auth_step1_sex).performClick();
        // Sex is picked by position, index 1. The later stored check expects the second option
        // after the sex label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        info.findViewById(R.id.rl_auth_step1_bank).performClick();
        // Bank is picked by position, index 3, the fourth entry. The stored page later shows that
        // bank after the bank label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        info.findViewById(R.id.rl_auth_step1_area).performClick();
        // Moves the province wheel and the city wheel each to place 1. That gives the area text
        // asserted next.
        pickInWheels(1, 1);
        assertEquals("广东省深圳市", ((TextView) info.findViewById(R.id.tv_auth_step1_area)).getText().toString());
        // The title bar's right view saves the form; the screen finishes once the server accepts
        // it.
        info.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(() -> info.isFinishing());
        // Pause and resume run the steps screen's onResume again. It re-reads progress there and
        // moves the button on to step 2.
        steps.pause().resume();

        // step 2, next after step 1: relatives and a friend picked from the phone's contacts
        waitFor(() -> "编辑联系人信息".equals(next.getText().toString()));
        next.performClick();
        CompleteContactActivity contacts = Robolectric.buildActivity(CompleteContactActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        // The three arrays run in parallel: row i's picker icon, relation selector and address
        // field.
        int[] rows = {R.id.iv_contact1, R.id.iv_contact2, R.id.iv_contact3};
        int[] relations = {R.id.rl_auth_step2_relation1, R.id.rl_auth_step2_relation2, R.id.rl_auth_step2_relation3};
        int[] addresses = {R.id.et_address1, R.id.et_address2, R.id.et_address3};
        for (int i = 0; i < 3; i++) {
            // Tapping a contact icon starts the system contact picker for a result. The assertion
            // below checks its action.
            contacts.findViewById(rows[i]).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(contacts).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The picked result carries the contact Uri with id i + 1. The screen looks it up in
            // PhoneBook for the name and the number.
            shadowOf(contacts).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(i + 1))));
            contacts.findViewById(relations[i]).performClick();
            // Each row's relation dialog has its own list. Index 0 gives different relations for
            // rows 1 and 3, and index 1 for row 2, as the stored texts below show.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i == 1 ? 1 : 0);
            type(contacts.findViewById(addresses[i]), "深圳市南山区" + (i + 1) + "号");
        }
        // picking contacts runs none of BaseActivity's camera or gallery handling (which writes the picture here)
        assertFalse(new File(FileUtil.getTmpPath(), "image.jpg").exists());
        // The name is copied from the PhoneBook row with id 1.
        assertEquals("赵父", ((TextView) contacts.findViewById(R.id.name1)).getText().toString());
        // PhoneBook holds "138-0013-8002" for id 2, yet the row shows 13800138002, so the screen
        // drops the separators from picked numbers.
        assertEquals("13800138002", ((TextView) contacts.findViewById(R.id.phone2)).getText().toString());
        contacts.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(() -> contacts.isFinishing());
        steps.pause().resume();
        // With both steps saved, resuming moves the button on to step 3.
        waitFor(() -> "编辑认证信息".equals(next.getText().toString()));

        // both are stored: opened again, each step shows them, and sent again untouched keeps them
        auth.findViewById(R.id.rl_auth_tab1).performClick();
        // Waits for the stored card number to appear. Saving that form unchanged must then
        // succeed.
        Activity stored = openStored(auth, next, CompleteActivity.class, "6217000010002000300");
        stored.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(stored::isFinishing);
        // Opened once more after the untouched save, the form still shows the stored personal
        // values.
        String shownInfo = shown(openStored(auth, next, CompleteActivity.class, "6217000010002000300").findViewById(android.R.id.content));
        assertTrue(shownInfo, shownInfo.contains("赵六 | 性别 | 女 | 身份证号"));
        assertTrue(shownInfo, shownInfo.contains("广东省深圳市 | 家庭住址 | 深圳市南山区1号 | 开户银行 | 中国建设银行"));
        auth.findViewById(R.id.rl_auth_tab2).performClick();
        // Same check for step 2, waiting on the first contact's stored name.
        stored = openStored(auth, next, CompleteContactActivity.class, "赵父");
        stored.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(stored::isFinishing);
        String shownContacts = shown(openStored(auth, next, CompleteContactActivity.class, "赵父").findViewById(android.R.id.content));
        assertTrue(shownContacts, shownContacts.contains("赵父 | 13800138001 | 关系 | 父亲 | 深圳市南山区1号"));
        assertTrue(shownContacts, shownContacts.contains("赵母 | 13800138002 | 关系 | 母亲 | 深圳市南山区2号"));
        assertTrue(shownContacts, shownContacts.contains("钱友 | 13800138003 | 关系 | 朋友 | 深圳市南山区3号"));
    }

    /** Opens the open step's screen from the main button and waits until it shows this stored text. */
    private static Activity openStored(AuthActivity auth, Button next, Class<? extends Activity> screen, final String text) throws Exception {
        // The button opens whichever step the last tab click selected.
        next.performClick();
        // Built from the started intent so that any extras the steps screen adds reach the step
        // screen.
        final Activity opened = Robolectric.buildActivity(screen, shadowOf(auth).getNextStartedActivity()).setup().get();
        // Stored values arrive from the server after the screen opens, so this waits for the given
        // text.
        waitFor(() -> shown(opened.findViewById(android.R.id.content)).contains(text));
        return opened;
    }

    /**
     * Starts from a user whose first two steps and ID card are done. It fills step 3's account and
     * pictures, then step 4's three accounts, and finally submits from the steps screen.
     */
    @Test
    public void olderStepsTakePicturesAndAccountsThenGoToReview() throws Exception {
        logIn(NEEDS_PICTURES, PASSWORD);
        ActivityController<AuthActivity> steps = Robolectric.buildActivity(AuthActivity.class).setup();
        AuthActivity auth = steps.get();
        final Button next = (Button) auth.findViewById(R.id.btn_auth_compelte);
        // Stored progress is read asynchronously; for this user the button settles on step 3.
        waitFor(() -> "编辑认证信息".equals(next.getText().toString()));

        // step 3: an account name and the four required pictures
        auth.findViewById(R.id.rl_auth_tab3).performClick();
        assertEquals("编辑认证信息", next.getText().toString());
        next.performClick();
        UserAuthActivity pictures = Robolectric.buildActivity(UserAuthActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        type(pictures.findViewById(R.id.et_xxw), "fengqi2010");
        // The mobile field gets the seed user's own number.
        type(pictures.findViewById(R.id.et_usermobile), NEEDS_PICTURES);
        int[] images = {R.id.iv_auth3_img1, R.id.iv_auth3_img2, R.id.iv_auth3_img3, R.id.iv_auth3_img4};
        for (int i = 0; i < images.length; i++) {
            pictures.findViewById(images[i]).performClick();
            // Each picture gets its own colour: 0x202020 times (i + 1) gives 0x202020, 0x404040,
            // 0x606060 and 0x808080, with no channel overflowing.
            takePicture(pictures, 0x202020 * (i + 1));
        }
        pictures.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(() -> pictures.isFinishing());
        steps.pause().resume();
        // After step 3 is saved and progress re-read, the button moves on to submitting the data.
        waitFor(() -> "提交资料".equals(next.getText().toString()));
        auth.findViewById(R.id.rl_auth_tab3).performClick();
        next.performClick();
        final UserAuthActivity stored = Robolectric.buildActivity(UserAuthActivity.class, shadowOf(auth).getNextStartedActivity()).setup().get();
        waitFor(() -> "fengqi2010".equals(((TextView) stored.findViewById(R.id.et_xxw)).getText().toString()));
        // The second picture was taken with 0x202020 * 2 = 0x404040, so this colour proves it was
        // stored in its own slot.
        shownColor((ImageView) stored.findViewById(R.id.iv_auth3_img2), 0x404040);

        // step 4: phone service password, Taobao and JD accounts, then on to the last step
        auth.findViewById(R.id.rl_auth_tab4).performClick();
        next.performClick();
        // Step 4 is opened for a result, which the test later hands back to the steps screen.
        ShadowActivity.IntentForResult open = shadowOf(auth).getNextStartedActivityForResult();
        ActivityController<IncreaseAmountActivity> accounts = Robolectric.buildActivity(IncreaseAmountActivity.class, open.intent).setup();
        // Each call opens one account row's screen, fills its fields in order, and checks that the
        // row is then marked.
        fillIn(accounts, R.id.tv_phoservicepsword, new int[]{R.id.et_phoservice}, "246810");
        fillIn(accounts, R.id.tv_taobao, new int[]{R.id.et_taobao_account, R.id.et_taobao_psw}, "zhaoliu_tb", "tb123456");
        fillIn(accounts, R.id.tv_jd, new int[]{R.id.et_jingdong_account, R.id.et_jingdong_psw}, "zhaoliu_jd", "jd123456");
        // Reopening the phone service password screen shows the value just stored.
        accounts.get().findViewById(R.id.tv_phoservicepsword).performClick();
        final PhoServicePswActivity phone = Robolectric.buildActivity(PhoServicePswActivity.class,
                shadowOf(accounts.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> "246810".equals(((TextView) phone.findViewById(R.id.et_phoservice)).getText().toString()));

        // The skip button finishes the accounts list. Its result code is then handed to the steps
        // screen.
        accounts.get().findViewById(R.id.btn_skip).performClick();
        shadowOf(auth).receiveResult(open.intent, shadowOf(accounts.get()).getResultCode(), null);
        // The button already shows the final submit label as soon as the result is delivered.
        assertEquals("提交审核", next.getText().toString());
        steps.pause().resume();
        // Resuming re-reads progress. The step 4 mark appears once the server's answer arrives,
        // and the label stays on submit.
        waitFor(() -> auth.findViewById(R.id.iv_tab4_ok).getVisibility() == View.VISIBLE);
        assertEquals("提交审核", next.getText().toString());
        next.performClick();
        // The final submit finishes the steps screen at once and opens the contract screen.
        assertTrue(auth.isFinishing());
        assertEquals(ReadContactActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the account screen behind this row, fills its fields, submits, and sees the row marked as given. */
    private static void fillIn(ActivityController<IncreaseAmountActivity> accounts, final int row, int[] fields, String... values) throws Exception {
        // The controller is kept so that pause and resume can be run on the list after each save.
        final IncreaseAmountActivity list = accounts.get();
        list.findViewById(row).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The screen class is read from the started intent's component. One helper can therefore
        // serve rows that open different screens.
        final Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < fields.length; i++)
            type(screen.findViewById(fields[i]), values[i]);
        screen.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Resuming makes the list re-read which accounts are stored. The row's text then changes
        // to the submitted marker.
        accounts.pause().resume();
        waitFor(() -> "已提交".equals(((TextView) list.findViewById(row)).getText().toString()));
    }

    /**
     * Saves the home phone, then opens the review page and compares its whole text. Each step
     * shows its stored values or whether it was submitted.
     */
    @Test
    public void reviewPageShowsWhatEachStepHolds() throws Exception {
        logIn(APPROVED, PASSWORD);
        // nothing in this version opens the home phone screen or the review page: both are started by their intent
        PutFamilyTelActivity tel = Robolectric.buildActivity(PutFamilyTelActivity.class).setup().get();
        tel.findViewById(R.id.rl_titlebar_right).performClick();
        // Saving with the phone empty is refused before any request.
        assertEquals("家庭固话不能为空", ShadowToast.getTextOfLatestToast());
        type(tel.findViewById(R.id.et_family_tel), "010-62345678");
        type(tel.findViewById(R.id.et_family_tel_name), "张三");
        tel.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(() -> tel.isFinishing());

        AuthStateActivity state = Robolectric.buildActivity(AuthStateActivity.class).setup().get();
        final View page = state.findViewById(android.R.id.content);
        // The review page loads asynchronously; the saved contact name shows it has arrived.
        waitFor(() -> shown(page).contains("张三"));
        // The exact text lists each item in layout order. The home phone now shows submitted
        // because it was just saved, and the card number ends in 3445.
        assertEquals("返回 | 认证资料查看 | 审核状态 | 审核通过 | 姓名 | 张三 | 性别 | 女 | 身份证号 | 学校 | 院系 | 宿舍地址 | 家庭住址 | "
                + "开户银行 | 中国工商银行 | 银行卡号 | 6222020200112233445 | 联系人信息 | 已提交 | 学信网 | 未提交 | 认证照片 | 未提交 | "
                + "手机服务密码 | 未提交 | 淘宝账号 | 未提交 | 京东账号 | 未提交 | 家庭固话 | 已提交 |", shown(page));
    }

    /**
     * Covers refusals and stored values across the ID card, bank card, own photo and hub contact
     * screens for three seed users.
     */
    @Test
    public void itemScreensRefuseWhatIsMissingAndShowWhatIsStored() throws Exception {
        // the ID card: nothing taken and nothing stored is refused; stored pictures are shown and saved as they are
        logIn(NEEDS_ID_CARD, PASSWORD);
        // With nothing taken and nothing stored, saving is refused and names the front side first.
        Robolectric.buildActivity(UploadIDCardActivity.class).setup().get().findViewById(R.id.btn_save).performClick();
        assertEquals("请先上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        logIn(NEEDS_CONTRACT, PASSWORD);
        final UploadIDCardActivity card = Robolectric.buildActivity(UploadIDCardActivity.class).setup().get();
        // This user has ID pictures stored. The back is shown with its stored colour.
        shownColor((ImageView) card.findViewById(R.id.iv_idcard_back), 0x3949AB);
        // Saving without retaking is accepted and the screen finishes.
        card.findViewById(R.id.btn_save).performClick();
        waitFor(() -> card.isFinishing());

        // an approved user: the bank card and own photo screens (started by their intent) show what is stored,
        // and the photo can no longer be changed
        ShadowToast.reset();
        home(APPROVED);
        final View bank = Robolectric.buildActivity(AddBankCardActivity.class).setup().get().findViewById(R.id.tv_bank_name);
        // The stored card 6222020200112233445 is shown as the bank name with its last four digits,
        // 3445.
        waitFor(() -> shown(bank).equals("中国工商银行(尾号:3445) |"));
        UploadHeadPhotoActivity photo = Robolectric.buildActivity(UploadHeadPhotoActivity.class).setup().get();
        shownColor((ImageView) photo.findViewById(R.id.iv_head_photo), 0x6D4C41);
        // Clears earlier starts so that the null check below can only see a start caused by the
        // tap.
        shadowOf(photo).clearNextStartedActivities();
        photo.findViewById(R.id.iv_head_photo).performClick();
        assertEquals("不能修改咯", ShadowToast.getTextOfLatestToast());
        // No camera is started for an approved user's photo.
        assertNull(shadowOf(photo).getNextStartedActivityForResult());

        // the hub ("我的授信" on the Borrow tab): its contacts item lists those stored and checks a new one
        NewAuthActivity hub = Robolectric.buildActivity(NewAuthActivity.class).setup().get();
        final View items = hub.findViewById(android.R.id.content);
        waitFor(() -> shown(items).contains("联系人信息"));
        tap(items, "联系人信息");
        LinkManListActivity contacts = Robolectric.buildActivity(LinkManListActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        final View list = contacts.findViewById(R.id.rv_linkman);
        // The list shows exactly the one stored contact.
        waitFor(() -> shown(list).equals("张父 | 父亲 | 13700000011 | 地址:北京市朝阳区 |"));
        contacts.findViewById(R.id.btn_add).performClick();
        // An empty form is refused first for the missing name.
        assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(contacts.findViewById(R.id.et_name), "张友");
        type(contacts.findViewById(R.id.et_phone), "13712345679");
        contacts.findViewById(R.id.btn_add).performClick();
        // With name and phone given, the missing relation is refused next.
        assertEquals("关系不能为空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An approved user has every step marked done. Each step screen opened with an empty form
     * refuses to save it and stays open.
     */
    @Test
    public void olderStepsRefuseEmptyFormsAndFollowTheStoredProgress() throws Exception {
        logIn(APPROVED, PASSWORD);
        // an approved user has every step done: all marked, the last one open
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // Marks come from the server's answer, so the test waits for the last one before checking
        // the others.
        waitFor(() -> auth.findViewById(R.id.iv_tab5_ok).getVisibility() == View.VISIBLE);
        for (int mark : new int[]{R.id.iv_tab1_ok, R.id.iv_tab2_ok, R.id.iv_tab3_ok, R.id.iv_tab4_ok})
            assertEquals(View.VISIBLE, auth.findViewById(mark).getVisibility());
        assertEquals("提交审核", ((Button) auth.findViewById(R.id.btn_auth_compelte)).getText().toString());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btn_up_money).getVisibility());

        // Each refusal pairs by index with a screen in the next array.
        String[][] refusals = {{"姓名不能为空"}, {"亲属联系人1不能为空"}, {"学信网账号不能为空"}, {"手机服务密码不能为空"}, {"淘宝账号不能为空"}, {"京东账号不能为空"}};
        Class<?>[] screens = {CompleteActivity.class, CompleteContactActivity.class, UserAuthActivity.class,
                PhoServicePswActivity.class, PutTaoBaoAcActivity.class, PutJingDongActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Built without an intent, so the form starts empty. The save view refuses with the
            // first required field's message.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            screen.findViewById(R.id.rl_titlebar_right).performClick();
            assertEquals(refusals[i][0], ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
        // step 3 also wants its four required pictures
        UserAuthActivity pictures = Robolectric.buildActivity(UserAuthActivity.class).setup().get();
        type(pictures.findViewById(R.id.et_xxw), "zhangsan2010");
        type(pictures.findViewById(R.id.et_usermobile), "13800000001");
        pictures.findViewById(R.id.rl_titlebar_right).performClick();
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With the backend stopped, each screen's load of stored values and its later save both fail.
     * The user is told each time and the screen stays open.
     */
    @Test
    public void olderStepsTellOfANetworkFailureAndKeepTheirForms() throws Exception {
        logIn(APPROVED, PASSWORD);
        // Stopping this test's stub makes every later request fail.
        backend.stop();
        // each screen asks for what is stored, then sends its filled form: both fail, the user is told and the form stays
        Class<?>[] screens = {CompleteActivity.class, CompleteContactActivity.class, PhoServicePswActivity.class,
                PutTaoBaoAcActivity.class, PutJingDongActivity.class, PutFamilyTelActivity.class};
        // Each screen's field list pairs by index with the screens array. Filling them all gets
        // past local checks, so the save request is actually sent.
        int[][] fields = {{R.id.et_auth_step1_name, R.id.et_auth_step1_number, R.id.et_auth_step1_school, R.id.et_auth_step1_yuanxi,
                R.id.et_auth_step1_sushe, R.id.et_auth_step1_address, R.id.et_auth_step1_bankcard},
                {R.id.name1, R.id.name2, R.id.name3, R.id.type1, R.id.type2, R.id.type3, R.id.et_address1, R.id.et_address2, R.id.et_address3},
                {R.id.et_phoservice}, {R.id.et_taobao_account, R.id.et_taobao_psw}, {R.id.et_jingdong_account, R.id.et_jingdong_psw},
                {R.id.et_family_tel, R.id.et_family_tel_name}};
        for (int i = 0; i < screens.length; i++) {
            // The HASVALUED extra set to true makes each screen ask for its stored values. That
            // request fails first.
            Intent open = new Intent().putExtra(IncreaseAmountActivity.HASVALUED, true);
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), open).setup().get();
            // The first failure comes from loading the stored values.
            failed();
            for (int field : fields[i])
                ((TextView) screen.findViewById(field)).setText("1");
            screen.findViewById(R.id.rl_titlebar_right).performClick();
            // The second failure comes from sending the form.
            failed();
            assertFalse(screen.isFinishing());
            // Any dialog opened for the requests must be closed again after the failure.
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        }
        // the step 4 list and the review page ask too
        Robolectric.buildActivity(IncreaseAmountActivity.class).setup();
        // The step 4 list fails on load as well.
        failed();
        Robolectric.buildActivity(AuthStateActivity.class).setup();
        failed();
    }

    /** Waits for the toast that tells of a failed request. */
    private static void failed() throws Exception {
        // Waits for the failure toast, then resets so the next wait cannot end on the same toast.
        waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Logs in a user whose next step is the credit application, opens it as the login does, and waits for its two lists. */
    private static NewAuthActivity creditApplication(String mobile) throws Exception {
        LoginActivity login = logIn(mobile, PASSWORD);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The login must lead to the hub, so only users whose next step is the credit application
        // fit here.
        assertEquals(NewAuthActivity.class.getName(), next.getComponent().getClassName());
        final NewAuthActivity hub = Robolectric.buildActivity(NewAuthActivity.class, next).setup().get();
        final View items = hub.findViewById(android.R.id.content);
        // The two lists load separately, so the test waits for an item from each.
        waitFor(() -> shown(items).contains("钱包开通录音") && shown(items).contains("联系人信息"));
        // Resets toasts so later waits see only toasts raised after this point.
        ShadowToast.reset();
        return hub;
    }

    /** Taps the row or button that shows this text, as a finger on it would. */
    private static void tap(View root, String text) {
        // find searches depth first and returns the first view whose text matches exactly.
        View view = find(root, text);
        assertNotNull(text + " not shown", view);
        // Climbs to the nearest ancestor with a click listener. A list row's text is usually not
        // clickable itself, but its row is.
        while (!view.hasOnClickListeners())
            view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Unlike shown, this also matches views that are not visible.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The phone's contacts, as the contact picker and the lookups after it read them. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each entry holds an id, a display name and a number. The numbers are written with
         * spaces, dashes or nothing, so the screen's handling of separators is exercised.
         */
        private static final String[][] PEOPLE = {{"1", "赵父", "138 0013-8001"}, {"2", "赵母", "138-0013-8002"}, {"3", "钱友", "13800138003"}};

        @Override public Cursor query(Uri uri, String[] p, String selection, String[] args, String o) {
            // Phone number lookups pass the contact id as the first selection argument. Contact
            // lookups use the picked Uri, whose last segment is the id.
            boolean phones = uri.getPath().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.getPath());
            String id = phones ? args[0] : uri.getLastPathSegment();
            // Phone lookups return only the number column; contact lookups return the id and
            // display name.
            MatrixCursor cursor = new MatrixCursor(phones ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // An unknown id gives an empty cursor with no rows.
            for (String[] person : PEOPLE)
                if (person[0].equals(id))
                    cursor.addRow(phones ? new Object[]{person[2]} : new Object[]{person[0], person[1]});
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Turns the two wheels of the showing picker to these places and confirms. */
    private static void pickInWheels(int first, int second) {
        // The picker is the latest dialog; its wheels are found in its decor view.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        wheels.get(0).setValue(first);
        // setValue does not fire the change listener. Calling it by hand lets the screen refill
        // the second wheel for the chosen first place before that wheel is set.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, first);
        wheels.get(1).setValue(second);
        // The confirm button is found and pressed by its visible text.
        tap(root, "确定");
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        // Wheels are gathered in layout order, so index 0 is the first wheel.
        if (view instanceof NumberPicker)
            wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
    }

    /** The camera: writes a JPEG of one colour where the capture intent says, then returns to the screen. */
    private static void takePicture(Activity screen, int rgb) throws Exception {
        // Lets the work queued by the tap run, so that the capture intent has been started before
        // it is read.
        settle();
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The screen names the output file through EXTRA_OUTPUT; the JPEG is written to that Uri's
        // path.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An 80 by 60 image, every pixel set to the one colour.
        BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 80; x++)
            for (int y = 0; y < 60; y++)
                image.setRGB(x, y, rgb);
        // ImageIO.write returns false when no JPEG writer is found, so the assertion catches a
        // picture that was not written.
        assertTrue(ImageIO.write(image, "jpg", new File(out.getPath())));
        // Delivering RESULT_OK makes the screen upload the file. The upload success toast ends the
        // wait.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Waits until the view shows a picture of about this colour (JPEG shifts it a little). */
    private static void shownColor(final ImageView view, final int rgb) throws Exception {
        // Polled because the picture is loaded asynchronously and may not be a bitmap drawable
        // yet.
        waitFor(() -> {
            if (!(view.getDrawable() instanceof BitmapDrawable))
                return false;
            Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
            // Reads the centre pixel, away from any edge effects.
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            // Shifts 0, 8 and 16 check the blue, green and red bytes. Each must be within 12 of
            // the target: for 0xE53935 the red byte 229 accepts 217 to 241.
            for (int shift = 0; shift <= 16; shift += 8)
                if (Math.abs(((pixel >> shift) & 0xFF) - ((rgb >> shift) & 0xFF)) > 12)
                    return false;
            return true;
        });
    }
}
