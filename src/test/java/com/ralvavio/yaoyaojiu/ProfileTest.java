/*
 * Robolectric tests for the profile tab of MainActivity and the screens it opens, run against a
 * test backend; they check toasts, started intents, list text and login state. profileTab, drag
 * and openBeforeAnswer are shared steps: one switches tabs, one sends a synthetic vertical touch
 * gesture, and one opens a screen while holding the backend's lock. Holding that lock holds back
 * the backend's answers, which lets a test see a spinner or a pending page before any reply
 * arrives. Several tests call backend.stop() part way through to check how each screen reports a
 * failed request.
 */
package com.ralvavio.yaoyaojiu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.request.CookieData;
import com.ralvavio.yaoyaojiu.ui.activity.FeedBackActivity;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MainActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MessageActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MoreActivity;
import com.ralvavio.yaoyaojiu.ui.activity.RecommandActivity;
import com.ralvavio.yaoyaojiu.ui.activity.RecommandListActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UseGuideActivity;
import com.ralvavio.yaoyaojiu.ui.activity.WebBrowerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.ralvavio.yaoyaojiu.AccountTest.open;
import static com.ralvavio.yaoyaojiu.AccountTest.signUp;
import static com.ralvavio.yaoyaojiu.AccountTest.tab;
import static com.ralvavio.yaoyaojiu.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Profile tab and the pages it opens: messages, recommend, more; web pages and the use guide. */
public class ProfileTest extends AppTest {

    /**
     * Clicks the third tab and idles the main looper so the fragment switch has run, then returns
     * what the shared tab helper gives for the tag TAG3.
     */
    private static View profileTab(MainActivity main) {
        main.findViewById(R.id.rl_tab3).performClick();
        ShadowLooper.idleMainLooper();
        return tab(main, "TAG3");
    }

    /** A finger dragged across the view from one height to another. */
    private static void drag(View view, int fromY, int toY) {
        // Every event shares the down time t, so the system treats all of them as one gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps with moves 20 ms apart: from 300 to 0 they land at 270, 240 and so
            // on down to 0. A list or refresh layout can take the drag over as soon as a step
            // passes its touch slop.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10f, 0));
        }
        // The up lands exactly on toY at t + 300. Idling afterwards runs whatever the gesture
        // posted to the main thread, such as a refresh listener or a page load, before the caller
        // checks.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Opens a list screen before its first page arrives, as over a real network: the backend answers one request at a time. */
    private static <T extends Activity> T openBeforeAnswer(Class<T> cls, Activity from) {
        // Because the backend cannot answer while this lock is held, open returns a screen whose
        // first request is still out, and the answer comes only after the block ends.
        synchronized (backend) {
            return open(cls, from);
        }
    }

    @Test
    public void profileTabShowsTheUserAndOpensTheirPages() throws Exception {
        appReady();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View profile = profileTab(main);
        // Logged out, the header shows the login prompt, and the message row toasts and starts
        // LoginActivity instead of the messages screen.
        assertTrue(shown(profile).contains("登录 | 注册"));
        profile.findViewById(R.id.rl_profile_message).performClick();
        assertEquals("你还没有登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String mobile = "13512000101";
        signUp(mobile, "小明");
        logIn(mobile, PASSWORD);
        assertEquals(3, GlobalConfig.getNewMsgState()); // the welcome message is unread
        // A new MainActivity is built after the login so it reads the stored state 3 and shows the
        // red dot.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new_msg).getVisibility());
        // Opening the profile tab hides the dot and lowers the stored state from 3 to 2.
        profile = profileTab(main);
        assertEquals(View.GONE, main.findViewById(R.id.iv_new_msg).getVisibility());
        assertEquals(2, GlobalConfig.getNewMsgState());
        assertFalse(shown(profile).contains("注册"));

        // Logged in, the message, recommend and setting rows each start their own activity.
        profile.findViewById(R.id.rl_profile_message).performClick();
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.rl_profile_recommand).performClick();
        assertEquals(RecommandActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        profile.findViewById(R.id.rl_profile_setting).performClick();
        assertEquals(MoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesComeInPagesOfTen() throws Exception {
        // This account has twelve notices, from 第12条通知 down to 第1条通知, so the first page holds ten
        // and the second page holds two.
        logIn("13800000033", PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        profileTab(main).findViewById(R.id.rl_profile_message).performClick();
        // open gives the MessageActivity that the row click started. It is opened under the lock,
        // so the list is still empty when it appears.
        MessageActivity messages = openBeforeAnswer(MessageActivity.class, main);
        final View list = messages.findViewById(R.id.rv_progress);
        waitFor(() -> shown(list).startsWith("第12条通知"));
        // waitFor repeats the 300 px upward drag until the second page has been added below the
        // first.
        waitFor(() -> { // scrolling to the end loads the next page
            drag(list, 300, 0);
            return shown(list).endsWith("第1条通知 | 2017-01-01 09:00:00 | 正在加载... |");
        });
        // The drags go on until the list cannot scroll up, because the refresh layout only starts
        // a pull on a child that is at its top.
        waitFor(() -> {
            drag(list, 0, 300);
            return !list.canScrollVertically(-1);
        });
        final SwipeRefreshLayout refresh = messages.findViewById(R.id.swipe_refresh_layout);
        synchronized (backend) { // the first page comes again only after the spinner is seen
            // A 290 px pull is well past the 64 dp trigger distance at default density, so the
            // spinner shows and onRefresh runs while the answer is still held back.
            drag(refresh, 10, 300);
            assertTrue(refresh.isRefreshing());
        }
        waitFor(() -> !refresh.isRefreshing() && shown(list).startsWith("第12条通知"));
        synchronized (backend) { // a pull while the next page is on its way: the first page stays first
            waitFor(() -> {
                drag(list, 300, 0);
                return shown(list).endsWith("正在加载... |");
            });
        }
        Thread.sleep(500); // its answer comes in before the pull's
        // The list sits at its end here, where a drag could not start a refresh. So the spinner is
        // set and onRefresh is called by hand while the second page's request is already out.
        refresh.setRefreshing(true);
        messages.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        waitFor(() -> {
            drag(list, 0, 300);
            return !list.canScrollVertically(-1);
        });
        // Even though the page-two answer was handled before the refresh's answer, the list still
        // opens with the newest notice.
        assertTrue(shown(list).startsWith("第12条通知"));

        User unknown = GlobalConfig.getUser(); // an account the server doesn't know: the page is refused
        // Only the stored mobile is changed, so the device still counts as logged in while the
        // server has no such account.
        unknown.mobile = "13512999999";
        GlobalConfig.setUser(unknown);
        // The refused pull toasts the server's message and takes the spinner down rather than
        // leaving it running.
        drag(refresh, 10, 300);
        toast("用户不存在，请重新登录");
        assertFalse(refresh.isRefreshing());
        backend.stop(); // no server at all: the pull fails too
        drag(refresh, 10, 300);
        toast("网络请求失败，请稍后重试");
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void recommendSavesTheReferrerAndListsWhoRecommended() throws Exception {
        // Both accounts are registered first, so the phone number typed into the form belongs to a
        // real user.
        String referrer = "13512000103", friend = "13512000104";
        signUp(referrer, "老王");
        signUp(friend, "小李");
        logIn(friend, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        profileTab(main).findViewById(R.id.rl_profile_recommand).performClick();
        RecommandActivity form = open(RecommandActivity.class, main);
        // Sending the empty form is refused on the device, with the name check toasted.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form.findViewById(R.id.et_name), "老王");
        type(form.findViewById(R.id.et_phone), referrer);
        form.findViewById(R.id.btn_submit).performClick();
        // The form finishes, and 保存成功 is toasted, only once the server's answer has been handled.
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A fresh form for the same user loads the saved referrer, disables the phone field and
        // hides the submit button, so the form can no longer be sent.
        final RecommandActivity saved = Robolectric.buildActivity(RecommandActivity.class).setup().get();
        waitFor(() -> !saved.findViewById(R.id.et_phone).isEnabled());
        assertEquals(referrer, ((TextView) saved.findViewById(R.id.et_phone)).getText().toString());
        assertEquals(View.GONE, saved.findViewById(R.id.btn_submit).getVisibility());

        logIn(referrer, PASSWORD);
        RecommandActivity mine = Robolectric.buildActivity(RecommandActivity.class).setup().get();
        // Logged in as the referrer, the title bar's right button finishes the form and starts the
        // list of people who named this number.
        mine.findViewById(R.id.rl_titlebar_right).performClick();
        assertTrue(mine.isFinishing());
        RecommandListActivity records = openBeforeAnswer(RecommandListActivity.class, mine);
        final View rows = records.findViewById(R.id.rv_products);
        waitFor(() -> shown(rows).contains("推荐我的人:小李"));
        // The friend's record starts as 未结算. 结算 toasts a 20-yuan payout, but the row reads 已结算
        // only after a pull reloads the list.
        assertTrue(shown(rows).contains("未结算"));
        records.findViewById(R.id.but_reflect).performClick();
        toast("结算成功，共20元");
        drag(records.findViewById(R.id.swipe_refresh_layout), 10, 300);
        waitFor(() -> shown(rows).contains("已结算"));

        // Sharing goes through a chooser. The text of its wrapped intent ends with the share page,
        // carrying the referrer's number as from.
        records.findViewById(R.id.but_share).performClick();
        Intent share = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith("/page/share?from=" + referrer));
    }

    @Test
    public void recommendTellsOfANetworkFailure() throws Exception {
        logIn(APPROVED, PASSWORD);
        final RecommandListActivity records;
        synchronized (backend) { // the records open, their spinner shows, then the network goes
            records = Robolectric.buildActivity(RecommandListActivity.class).setup().get();
            // One second of main-looper time lets the first request go out and the spinner show.
            // The backend is then stopped while the lock still keeps it from answering.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            backend.stop();
        }
        final SwipeRefreshLayout refresh = records.findViewById(R.id.swipe_refresh_layout);
        // The failed request takes the spinner down and toasts the network error. The reset clears
        // that toast so the next check cannot pass on the old one.
        waitFor(() -> !refresh.isRefreshing());
        toast("网络请求失败，请稍后重试");
        ShadowToast.reset();
        records.findViewById(R.id.but_reflect).performClick();
        toast("网络请求失败，请稍后重试");

        ShadowToast.reset();
        // A new form asks the server for the saved referrer as soon as it is created, so it
        // reports the failure at once.
        RecommandActivity form = Robolectric.buildActivity(RecommandActivity.class).setup().get();
        toast("网络请求失败，请稍后重试");
        ShadowToast.reset();
        type(form.findViewById(R.id.et_name), "孙七");
        type(form.findViewById(R.id.et_phone), "13800000005");
        form.findViewById(R.id.btn_submit).performClick();
        toast("网络请求失败，请稍后重试");
        // A failed save leaves the form open, keeping what was typed.
        assertFalse(form.isFinishing());
    }

    @Test
    public void moreOffersAboutPasswordFeedbackUpdateAndLogOut() throws Exception {
        appReady();
        // With no user, logout is hidden, and feedback is refused with a toast and no new
        // activity.
        MoreActivity guest = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(View.GONE, guest.findViewById(R.id.btn_exit).getVisibility());
        guest.findViewById(R.id.rl_more_feedback).performClick();
        assertEquals("你还没有登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());

        logIn(APPROVED, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        profileTab(main).findViewById(R.id.rl_profile_setting).performClick();
        MoreActivity more = open(MoreActivity.class, main);
        assertEquals("1.0.0", ((TextView) more.findViewById(R.id.tv_version)).getText().toString());

        more.findViewById(R.id.rl_more_about).performClick();
        assertTrue(shadowOf(more).getNextStartedActivity().getStringExtra("WEBVIEW_URL").endsWith("/page/35"));

        more.findViewById(R.id.rl_more_feedback).performClick();
        FeedBackActivity feedback = open(FeedBackActivity.class, more);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(feedback.findViewById(R.id.et_content), "希望增加还款提醒");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // With the app at the server's 1.0.0, the update check only toasts 已是最新版本.
        more.findViewById(R.id.rl_more_help).performClick();
        toast("已是最新版本");
        // an older app installed: the server's version is offered, and 立即更新 opens its download
        shadowOf(more.getPackageManager()).getInternalMutablePackageInfo(more.getPackageName()).versionName = "0.9.5";
        more.findViewById(R.id.rl_more_help).performClick();
        // The dialog appears only after the server answers, so the wait polls for a latest dialog
        // with this message rather than assuming one exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "发现新版本1.0.0，是否立即更新？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts an intent whose data is the apk under the backend's own
        // address.
        assertEquals(backend.url() + "/files/app.apk", shadowOf(more).getNextStartedActivity().getDataString());

        // the server out of reach: feedback says so and stays to be sent again
        more.findViewById(R.id.rl_more_feedback).performClick();
        FeedBackActivity offline = open(FeedBackActivity.class, more);
        type(offline.findViewById(R.id.et_content), "希望增加还款提醒");
        // The backend stops only after the form is open and filled in, so the submit is the step
        // that meets the dead server.
        backend.stop();
        offline.findViewById(R.id.btn_submit).performClick();
        toast("网络请求失败，请稍后重试");
        assertFalse(offline.isFinishing());

        // Logout finishes More and clears the login state kept in GlobalConfig.
        more.findViewById(R.id.btn_exit).performClick();
        assertTrue(more.isFinishing());
        assertFalse(GlobalConfig.isLogin());
    }

    @Test
    public void useGuideListsGuidesThatOpenTheirPages() throws Exception {
        appReady();
        UseGuideActivity guide = Robolectric.buildActivity(UseGuideActivity.class).setup().get();
        final View grid = guide.findViewById(R.id.rv_guides);
        // The grid lists the three guide titles in order, so the first ll_guide found in the tree
        // is the cell for the first guide.
        waitFor(() -> shown(grid).equals("如何开通钱包 | 如何借款 | 如何还款 |"));
        grid.findViewById(R.id.ll_guide).performClick();
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebBrowerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url() + "/page/guide1", page.getStringExtra(WebBrowerActivity.WEBVIEW_URL));
        assertTrue(page.getBooleanExtra(WebBrowerActivity.ORDER_COOKIE, false));
    }

    /** The page of the first guide, opened from the use guide. */
    private static WebView guidePage() throws Exception {
        final UseGuideActivity guide = Robolectric.buildActivity(UseGuideActivity.class).setup().get();
        // The guide list comes from the server, so the code waits for a cell to exist before
        // clicking it.
        waitFor(() -> guide.findViewById(R.id.ll_guide) != null);
        guide.findViewById(R.id.ll_guide).performClick();
        return open(WebBrowerActivity.class, guide).findViewById(R.id.webView);
    }

    @Test
    public void webPageLoadsWithTheLoginCookie() throws Exception {
        logIn(APPROVED, PASSWORD);
        assertEquals(backend.url() + "/page/guide1", shadowOf(guidePage()).getLastLoadedUrl());
        // The cookie for the backend's address is data= followed by the encrypted CookieData for
        // the logged-in mobile.
        assertEquals("data=" + new CookieData(APPROVED, null).encrypt(), CookieManager.getInstance().getCookie(backend.url()));

        // logged out, the page opens without it
        Robolectric.buildActivity(MoreActivity.class).setup().get().findViewById(R.id.btn_exit).performClick();
        // Cookies from the first load are cleared by hand, so the check shows that the second load
        // sets none.
        CookieManager.getInstance().removeAllCookies(null);
        assertEquals(backend.url() + "/page/guide1", shadowOf(guidePage()).getLastLoadedUrl());
        assertNull(CookieManager.getInstance().getCookie(backend.url()));
    }
}
