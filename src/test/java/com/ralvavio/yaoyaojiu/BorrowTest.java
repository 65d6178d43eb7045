package com.ralvavio.yaoyaojiu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.request.GetVerifyCodeData;
import com.ralvavio.yaoyaojiu.data.request.WithdrawData;
import com.ralvavio.yaoyaojiu.service.FengQiApi;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.activity.CompleteActivity;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MainActivity;
import com.ralvavio.yaoyaojiu.ui.activity.NewAuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.OrderListActivity;
import com.ralvavio.yaoyaojiu.ui.activity.PdfPreviewActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ProgressQueryActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ReadContactActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadIDCardActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UseGuideActivity;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;
import com.ralvavio.yaoyaojiu.ui.activity.WithDrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cash-loan jobs: the Borrow tab, applying, the loan form, the contracts, the progress list. */
public class BorrowTest extends AppTest {
    @Test
    public void borrowTabShowsLimitsAndOpensItsRows() throws Exception {
        // The account starts with a 3000元 available limit, as the first assertions show, and later
        // steps subtract loans from that figure.
        ActivityController<MainActivity> controller = home(APPROVED);
        final View tab = controller.get().getFragmentManager().findFragmentByTag("TAG1").getView();
        waitFor(() -> shown(tab).contains("138****0001 成功借款 3000 元"));
        assertTrue(shown(tab).contains("钱包额度：5000元 | 借款金额 | 1700元 | 按天借款 | 可借额度： | 3000元"));
        Activity main = controller.get();

        // the arc runs from tx_start to the available amount
        View arc = tab.findViewById(R.id.seekArc);
        // A tap at 30% of the width lands on the arc at the 500元 position, and a tap at the far
        // right edge with 90% height lands at its end, 3000元.
        drag(arc, arc.getWidth() * 0.3f, arc.getHeight());
        assertTrue(shown(tab).contains("借款金额 | 500元"));
        drag(arc, arc.getWidth(), arc.getHeight() * 0.9f);
        assertTrue(shown(tab).contains("借款金额 | 3000元"));

        // a loan taken elsewhere: back on the tab, the limits are the server's and the arc, still at its end, shows the new end
        borrowElsewhere(7);
        // Pausing and resuming makes the tab ask the server for its limits again. The check after
        // it expects 3000 − 100 = 2900, with the arc moving to the new end.
        controller.pause().resume();
        waitFor(() -> shown(tab).contains("可借额度： | 2900元"));
        assertTrue(shown(tab).contains("借款金额 | 2900元"));

        ((ViewGroup) tab.findViewById(R.id.rv_products)).getChildAt(0).performClick();
        // The first product row opens the in-app browser on the ad page rather than a loan screen.
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebBrowerActivity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.getStringExtra("WEBVIEW_URL").endsWith("/page/ad1"));

        tab.findViewById(R.id.rl_titlebar_right).performClick();
        // The started intent is a chooser, and the text being shared is the intent it wraps. The
        // link carries the server's random port and the user's mobile as from=.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("注册即可申请钱包额度，最快当天到账。 http://127.0.0.1:\\d+/page/share\\?from=" + APPROVED));

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        tab.findViewById(R.id.rl_titlebar_left).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Copying the WeChat ID also shows a toast and dismisses the popup. The QQ click below
        // still works on the content view of the dismissed popup.
        pop.getContentView().findViewById(R.id.iv_contact_wx).performClick();
        assertEquals("kefu_weixin01", clipboard.getText().toString());
        assertEquals("幺幺玖微信号已复制，请在您的微信中自行添加幺幺玖微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isShowing());
        pop.getContentView().findViewById(R.id.iv_contact_qq).performClick();
        assertEquals("800012345", clipboard.getText().toString());
        pop.getContentView().findViewById(R.id.iv_contact_phone).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        // The dial intent only puts the number in the dialer, so the test needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, call.getAction()); // no call permission: the dialer
        assertEquals("tel:4000000000", call.getDataString());

        tab.findViewById(R.id.rl_my_check).performClick();
        assertEquals(NewAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The row named progress query opens the usage guide, as asserted here.
        tab.findViewById(R.id.rl_progress_query).performClick();
        assertEquals(UseGuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.rl_today_sign).performClick();
        assertEquals(OrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dailyLoanIsAppliedForFromTheBorrowTab() throws Exception {
        final View tab = borrowTab(APPROVED);
        View arc = tab.findViewById(R.id.seekArc);
        // Tapping at the left edge, half-way down, sets the arc to 900元, which is the amount the
        // form then shows.
        drag(arc, 0, arc.getHeight() / 2f);
        tab.findViewById(R.id.btn_withdraw).performClick();
        WithDrawActivity form = follow((Activity) tab.getContext(), WithDrawActivity.class);
        assertTrue(shown(form.findViewById(android.R.id.content)).contains(
                "我要借款 | 借款用途 | 日常消费 | 借款金额 | 900元 | 借款期限 | 1天 | 收款银行卡 | 中国工商银行(尾号3445)"));

        pick(form.findViewById(R.id.rl_yongtu), 1);
        // List indexes are zero-based, so item 6 of the term list is 7天.
        pick(form.findViewById(R.id.rl_time), 6);
        assertTrue(shown(form.findViewById(android.R.id.content)).contains("教育培训 | 借款金额 | 900元 | 借款期限 | 7天"));
        // The quote's 855.0 is 900 minus 45, the same 5% service fee that the monthly contract
        // below states.
        quoteAndSendCode(form, "您申请按日提现900元,天数为7天,实际到帐855.0元,");
        type(form.findViewById(R.id.et_code), backend.lastCode(APPROVED));
        form.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> message().startsWith("您已申请成功"));
        answer("进度查询");
        assertTrue(form.isFinishing());
        // The success dialog's 进度查询 button finishes the form and starts the progress screen, whose
        // newest row is today's application.
        final View list = follow(form, ProgressQueryActivity.class).findViewById(R.id.rv_progress);
        waitFor(() -> shown(list).startsWith("借款申请已提交，等待审核 | " + today()));

        // the Borrow tab shows the available amount less the loan
        final View again = Robolectric.buildActivity(MainActivity.class).setup().get().getFragmentManager().findFragmentByTag("TAG1").getView();
        waitFor(() -> shown(again).contains("可借额度： | 2100元"));
    }

    @Test
    public void monthlyLoanSignsItsContract() throws Exception {
        final View tab = borrowTab(APPROVED);
        // The switch changes the tab from daily to monthly loans. The default amount, 1700元, then
        // opens with a 2-month term.
        tab.findViewById(R.id.switchbar).performClick();
        tab.findViewById(R.id.btn_withdraw).performClick();
        WithDrawActivity form = follow((Activity) tab.getContext(), WithDrawActivity.class);
        assertTrue(shown(form.findViewById(android.R.id.content)).contains("借款金额 | 1700元 | 借款期限 | 2月"));
        pick(form.findViewById(R.id.rl_time), 4);
        // 1615.0 is 1700 minus the 85.0 service fee. The instalment and the period count come from
        // the server's quote.
        quoteAndSendCode(form, "您申请分期借款1700元,实际到帐1615.0元,月供300.33元,期数为6期,");
        type(form.findViewById(R.id.et_code), backend.lastCode(APPROVED));
        form.findViewById(R.id.btn_commit).performClick();
        // On a monthly loan, committing finishes the form and starts the contract screen rather
        // than showing a success dialog.
        waitFor(form::isFinishing);

        final ReadContactActivity contract = follow(form, ReadContactActivity.class);
        assertTrue(shown(contract.findViewById(android.R.id.content)).contains("点击查看1700元借款分期合同"));
        // the contract states the service fee (5% of 1700) apart from the interest
        FqContact sent = (FqContact) contract.getIntent().getSerializableExtra("contact");
        try (InputStream page = new URL(sent.url).openStream()) {
            // The \A delimiter makes the scanner return the whole page as one token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("利息102元，服务费85.0元"));
        }
        read(contract);
        contract.findViewById(R.id.btn_agree).performClick();
        waitFor(() -> message().startsWith("您已申请成功"));
        // The stored user's amount drops from 3000 to 1300 once the contract is agreed.
        waitFor(() -> GlobalConfig.getUser().amount == 1300); // the signed loan is taken from the stored limit
        answer("进度查询");
        final View list = follow(contract, ProgressQueryActivity.class).findViewById(R.id.rv_progress);
        waitFor(() -> shown(list).startsWith("分期申请已提交，等待审核"));
    }

    @Test
    public void walletContractIsReadBeforeItIsAccepted() throws Exception {
        // Logging in with an account that still needs the wallet contract leads straight to the
        // contract screen.
        LoginActivity login = logIn(NEEDS_CONTRACT, PASSWORD);
        final ReadContactActivity contract = follow(login, ReadContactActivity.class);
        final View screen = contract.findViewById(android.R.id.content);
        waitFor(() -> shown(screen).contains("点击查看钱包服务合同"));
        assertTrue(shown(screen).contains("本合同已由第三方电子合同平台保全，具有法律效力。"));

        contract.findViewById(R.id.btn_agree).performClick();
        // Agreeing before the PDF has been read only shows a toast and sends nothing.
        assertEquals("请先阅读合同再确认", ShadowToast.getTextOfLatestToast());
        read(contract);
        contract.findViewById(R.id.btn_agree).performClick();
        waitFor(() -> message().equals("你的钱包已提交审核"));
        answer("查看进度");
        final View list = follow(contract, ProgressQueryActivity.class).findViewById(R.id.rv_progress);
        waitFor(() -> shown(list).startsWith("钱包开通申请已提交，等待审核"));
    }

    @Test
    public void walletContractReportsFailures() throws Exception {
        LoginActivity login = logIn(NEEDS_CONTRACT, PASSWORD);
        final ReadContactActivity contract = follow(login, ReadContactActivity.class);
        waitFor(() -> shown(contract.findViewById(android.R.id.content)).contains("点击查看钱包服务合同"));
        read(contract);
        contract.findViewById(R.id.btn_agree).performClick();
        waitFor(() -> message().equals("你的钱包已提交审核"));
        // Cancelling the success dialog leaves the user on the contract screen so that it can be
        // agreed a second time.
        dialog().cancel();
        // agreeing again: the server refuses, and the page says so
        contract.findViewById(R.id.btn_agree).performClick();
        waitFor(() -> "您的资料正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        // An empty message() means no dialog is showing: a refusal from the server only shows a
        // toast.
        assertEquals("", message());

        backend.stop();
        contract.findViewById(R.id.btn_agree).performClick();
        waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog shown during the request is closed after a network failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        // A new contract screen loads its data when created, so with the server stopped it fails
        // in the same way.
        Robolectric.buildActivity(ReadContactActivity.class).setup();
        waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void progressPagesByTenWithRefreshAndLoadMore() throws Exception {
        logIn(APPROVED, PASSWORD);
        // Eleven loans of 1 to 11 days are added on top of the account's existing history, so the
        // list is longer than one page.
        for (int i = 1; i <= 11; i++) {
            borrowElsewhere(i);
        }
        ProgressQueryActivity progress = Robolectric.buildActivity(ProgressQueryActivity.class).setup().get();
        final ViewGroup list = progress.findViewById(R.id.rv_progress);
        waitFor(() -> shown(list).startsWith("借款申请已提交，等待审核 | " + today()));
        // the first page holds the 10 newest; scrolling to its end loads the rest, down to the oldest
        waitFor(() -> {
            // Each poll scrolls to the bottom, which asks for the next page. The oldest entry,
            // dated 2017-02-10, appears once every page has loaded.
            list.scrollBy(0, 100000);
            return shown(list).endsWith("借款已放款，请按时还款 | 2017-02-10 16:00:00 | 正在加载... |");
        });

        // a pull at the top reloads the first page only
        list.scrollBy(0, -100000);
        final SwipeRefreshLayout pull = progress.findViewById(R.id.swipe_refresh_layout);
        // A refresh replaces the list with the first page, so the older entries that load-more
        // brought in are gone afterwards.
        pullDown(pull);
        assertTrue(pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());
        list.scrollBy(0, 100000);
        assertFalse(shown(list).contains("2017-02-10"));
    }

    @Test
    public void progressStopsSpinningWhenTheLoadFails() throws Exception {
        logIn(APPROVED, PASSWORD);
        User gone = GlobalConfig.getUser();
        // Changing the stored mobile makes the progress request fail on the server side instead of
        // the network.
        gone.mobile = "13899999999"; // an account the server doesn't know
        GlobalConfig.setUser(gone);
        final SwipeRefreshLayout pull;
        // The spinner is checked while the backend object's lock is held. The failure toast is
        // awaited only after the lock is released.
        synchronized (backend) {
            pull = Robolectric.buildActivity(ProgressQueryActivity.class).setup().get().findViewById(R.id.swipe_refresh_layout);
            waitFor(pull::isRefreshing);
        }
        waitFor(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pull.isRefreshing());
        // no server at all: a pull fails too
        backend.stop();
        pullDown(pull);
        waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void applyRoutesByLoginAndAuthStatus() throws Exception {
        // With no one logged in, applying shows a toast and opens the login screen.
        appReady();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View apply = main.getFragmentManager().findFragmentByTag("TAG1").getView().findViewById(R.id.btn_withdraw);
        apply.performClick();
        assertEquals("你还没有登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        final View tab = borrowTab(APPROVED);
        main = (MainActivity) tab.getContext();
        apply = tab.findViewById(R.id.btn_withdraw);
        // Each row pairs an auth status, or null for none, with the screen it should open or the
        // toast it should show. Status 99 passes every auth check and reaches the amount rule: at
        // the tab's starting 1700元 by day, the form is refused.
        Object[][] routes = {{null, UploadIDCardActivity.class}, {-2, UploadIDCardActivity.class}, {0, ReadContactActivity.class},
                {-1, NewAuthActivity.class}, {1, "您暂不符合我们的授信要求，谢谢您的关注"}, {-99, "您暂不符合我们的授信要求，谢谢您的关注"},
                {2, "您的钱包正在审核中,通过后才可以申请提现"}, {99, "1700元以上请选择按月分期"}};
        for (Object[] route : routes) {
            AuthRate rate = null;
            if (route[0] != null) {
                rate = new AuthRate();
                rate.status = (Integer) route[0];
            }
            // The status is stored directly, so each tap routes on that value alone.
            GlobalConfig.setAuthStatus(rate);
            // Resetting the toasts keeps a toast from an earlier row from satisfying the check on
            // this row.
            ShadowToast.reset();
            apply.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (route[1] instanceof Class) {
                assertEquals(((Class<?>) route[1]).getName(), next.getComponent().getClassName());
            } else {
                assertNull(next);
                assertEquals(route[1], ShadowToast.getTextOfLatestToast());
            }
        }
        // by month, only fq_min and above
        View arc = tab.findViewById(R.id.seekArc);
        drag(arc, 0, arc.getHeight() / 2f);
        // At 900元 a monthly loan is refused, so the tap starts nothing.
        tab.findViewById(R.id.switchbar).performClick();
        apply.performClick();
        assertEquals("900元以下只能按天分期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loanFormNeedsAQuoteAndTheSentCode() throws Exception {
        final View tab = borrowTab(APPROVED);
        View arc = tab.findViewById(R.id.seekArc);
        drag(arc, 0, arc.getHeight() / 2f);
        tab.findViewById(R.id.btn_withdraw).performClick();
        WithDrawActivity form = follow((Activity) tab.getContext(), WithDrawActivity.class);
        View submit = form.findViewById(R.id.btn_commit);
        // Committing before any quote asks for the code to be sent first.
        submit.performClick();
        assertEquals("请点击发送验证码", ShadowToast.getTextOfLatestToast());
        quoteAndSendCode(form, "您申请按日提现900元,");
        submit.performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The typed code is chosen to differ from the one sent: 111111 when the sent code is
        // 000000, otherwise 000000.
        type(form.findViewById(R.id.et_code), "000000".equals(backend.lastCode(APPROVED)) ? "111111" : "000000");
        submit.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // a new amount needs a new quote
        pick(form.findViewById(R.id.rl_money), 0);
        submit.performClick();
        assertEquals("请点击发送验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loanFormReportsFailures() throws Exception {
        logIn(APPROVED, PASSWORD);
        Intent apply = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class);
        // a quote the server refuses shows its reason and nothing more
        WithDrawActivity refused = Robolectric.buildActivity(WithDrawActivity.class, new Intent(apply).putExtra("money", 0)).setup().get();
        ShadowToast.reset();
        refused.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("金额不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("", message());

        WithDrawActivity daily = Robolectric.buildActivity(WithDrawActivity.class, new Intent(apply).putExtra("money", 900)).setup().get();
        daily.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> message().startsWith("您申请"));
        answer("取消");
        // rule 2 opens the form for a monthly loan. Without it, the form is daily, as used for the
        // 900元 form.
        WithDrawActivity monthly = Robolectric.buildActivity(WithDrawActivity.class, new Intent(apply).putExtra("money", 1700).putExtra("rule", 2)).setup().get();
        monthly.findViewById(R.id.btn_send_code).performClick();
        waitFor(() -> message().startsWith("您申请"));
        // without the server: the code can be asked for again, the contract's progress dialog closes, the loan form stays
        backend.stop();
        // Confirming the monthly quote with the server stopped makes the code request fail. The
        // send button must stay clickable so the code can be requested again.
        answer("确定");
        waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(monthly.findViewById(R.id.btn_send_code).isClickable());
        for (WithDrawActivity form : new WithDrawActivity[]{monthly, daily}) {
            type(form.findViewById(R.id.et_code), "123456");
            ShadowToast.reset();
            // Both forms fail to commit in the same way: the progress dialog closes and the form
            // stays open.
            form.findViewById(R.id.btn_commit).performClick();
            waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(form.isFinishing());
        }
    }

    @Test
    public void loanFormShowsTheBankCardTheUserEntered() throws Exception {
        logIn(APPROVED, PASSWORD);
        CompleteActivity info = Robolectric.buildActivity(CompleteActivity.class).setup().get();
        String[][] fields = {{"et_auth_step1_name", "张三"}, {"et_auth_step1_number", "110101199001011234"}, {"et_auth_step1_school", "北方大学"},
                {"et_auth_step1_yuanxi", "计算机系"}, {"et_auth_step1_sushe", "3号楼201"}, {"et_auth_step1_address", "北京市海淀区学院路10号"},
                {"et_auth_step1_bankcard", "6225880011112222"}};
        for (String[] field : fields) {
            // Fields are looked up by their resource name, so the table can list them as strings.
            type(info.findViewById(info.getResources().getIdentifier(field[0], "id", info.getPackageName())), field[1]);
        }
        // Item 4 of the bank list is the one the loan form later shows, 招商银行. Its tail, 2222, is
        // the last four digits of the card typed above.
        pick(info.findViewById(R.id.rl_auth_step1_bank), 4);
        info.findViewById(R.id.rl_titlebar_right).performClick();
        waitFor(info::isFinishing);

        Intent apply = new Intent(info, WithDrawActivity.class).putExtra("money", 900).putExtra("rule", 1);
        WithDrawActivity form = Robolectric.buildActivity(WithDrawActivity.class, apply).setup().get();
        // The form ends with the card row and its two buttons, so this card is shown instead of
        // the account's default card.
        assertTrue(shown(form.findViewById(android.R.id.content)).endsWith("收款银行卡 | 招商银行(尾号2222) | 获取验证码 | 确认借款 |"));
    }

    /** Logs in, opens the home screen and waits for the stored auth status; returns the Borrow tab. */
    private static View borrowTab(String mobile) throws Exception {
        // Tab TAG1 is the Borrow tab's fragment. Its view is returned for the caller to query.
        return home(mobile).get().getFragmentManager().findFragmentByTag("TAG1").getView();
    }

    /** A 100元 daily loan for these days, applied for through the app's server interfaces rather than its screens. */
    private static void borrowElsewhere(int days) {
        // The code request returns a number that the loan must echo back, along with the code the
        // backend last sent to this mobile.
        String number = ServiceFactory.createNewRetrofitService(UserApi.class).getIdentifyCode(new GetVerifyCodeData(0, 4, APPROVED).encrypt()).toBlocking().first().data.number;
        WithdrawData loan = new WithdrawData("1", 100, 0, APPROVED, number, backend.lastCode(APPROVED), "" + days);
        // toBlocking().first() waits for the single response, so the loan already exists by the
        // time the method returns.
        assertTrue(ServiceFactory.createNewRetrofitService(FengQiApi.class).getCash(loan.encrypt()).toBlocking().first().success);
    }

    /** Asks for the fee quote, checks it and confirms it, which sends the SMS code. */
    private static void quoteAndSendCode(WithDrawActivity form, String quote) throws Exception {
        form.findViewById(R.id.btn_send_code).performClick();
        // The quote arrives as a dialog message beginning 您申请, and the full message is given as
        // the failure text.
        waitFor(() -> message().startsWith("您申请"));
        assertTrue(message(), message().startsWith(quote));
        // Confirming the quote is what requests the SMS code. The tips line becoming visible shows
        // that the code went out.
        answer("确定");
        final View tips = form.findViewById(R.id.tv_tips);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("验证码已发送至" + APPROVED + ",请查收 |", shown(tips));
    }

    /** Opens the contract, waits out the reading time and closes it, which marks it read. */
    private static void read(ReadContactActivity contract) {
        contract.findViewById(R.id.iv_contact_pdf).performClick();
        // The PDF viewer is started for a result. The result is fed back at the end through
        // receiveResult.
        Intent open = shadowOf(contract).getNextStartedActivityForResult().intent;
        // The launch is also in the plain started list. Taking it out here means a later follow()
        // sees the next screen instead.
        shadowOf(contract).getNextStartedActivity();
        PdfPreviewActivity pdf = Robolectric.buildActivity(PdfPreviewActivity.class, open).setup().get();
        WebView web = pdf.findViewById(R.id.webView);
        String url = open.getStringExtra("fileurl");
        // The viewer URL is the fixed PDF service base followed by the file URL in Base64, with
        // its = padding removed.
        assertEquals("https://api.contract-host.example/contract/viewpdf/" + Base64.getEncoder().encodeToString(url.getBytes()).replace("=", ""),
                shadowOf(web).getLastLoadedUrl());
        // Reporting 100% progress marks the page as loaded, which starts the reading time.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        pdf.findViewById(R.id.btn_close).performClick();
        // Closing before the reading time has passed does nothing.
        assertFalse(pdf.isFinishing());
        // Running ten seconds of main-looper time lets the reading time pass, so the second close
        // finishes the viewer.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        pdf.findViewById(R.id.btn_close).performClick();
        assertTrue(pdf.isFinishing());
        // The result code the viewer set is what tells the contract screen the PDF has been read.
        shadowOf(contract).receiveResult(open, shadowOf(pdf).getResultCode(), null);
    }

    /**
     * The most recent dialog, or null if none has been shown. It may already be dismissed.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the button of the dialog showing that bears this label. */
    private static void answer(String label) {
        // The positive button is checked first, then the negative one. A label on neither is a
        // test failure.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (label.equals(dialog().getButton(which).getText().toString())) {
                dialog().getButton(which).performClick();
                // Idling the main looper runs the work the click posted before the caller checks
                // its effects.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /**
     * Returns "" when there is no dialog, when it is hidden, or when it has no message. waitFor()
     * can poll it without null checks, and assertEquals("", message()) means no message dialog is
     * showing.
     */
    private static String message() {
        AlertDialog dialog = dialog();
        return dialog == null || !dialog.isShowing() || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    /** Taps a row that opens a list and picks the item at index. */
    private static void pick(View row, int index) {
        row.performClick();
        // The row's tap opens a list dialog, and the item is picked on the latest dialog.
        shadowOf(dialog()).clickOnItem(index);
        // The looper is idled so the pick has reached the screen before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    /** The screen that from started last, opened as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the oldest unread launch from that screen. The class assertion fails if the screen
        // started anything else first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() creates, starts and resumes the screen with the same intent, extras included.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A finger put down on the view at (x, y) and lifted. */
    private static void drag(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up fall on the same point with no move between them, so the arc jumps straight
        // to the touched position.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger pulling the view down from near its top. */
    private static void pullDown(View view) {
        long now = SystemClock.uptimeMillis();
        // The finger goes down 50 px from the top and moves down 410 px in two moves before
        // lifting, far enough to start a refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 450, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, 100, 460, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 460, 0));
    }

    private static String today() {
        // Formats the date in the default time zone, as yyyy-MM-dd, to match the date at the start
        // of a new progress row.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
