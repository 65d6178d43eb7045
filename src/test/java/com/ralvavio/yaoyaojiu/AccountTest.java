/*
 * Runs the account screens under Robolectric, clicking and typing as a user would against the
 * backend stub and helpers inherited from AppTest. It polls with waitFor for results that arrive
 * after a network reply. open follows the intent a click started, so each step checks which screen
 * came next, and sendCode, signUp and logIn chain screens into whole flows. Login state in
 * GlobalConfig and accounts in the stub carry from one step to the next within a test, which is
 * why several tests reset toasts or log out before checking.
 */
package com.ralvavio.yaoyaojiu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralvavio.yaoyaojiu.backend.BackendStub;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.ui.activity.ForgetPassActivity;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MainActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MoreActivity;
import com.ralvavio.yaoyaojiu.ui.activity.NewAuthActivity;
import com.ralvavio.yaoyaojiu.ui.activity.ReadContactActivity;
import com.ralvavio.yaoyaojiu.ui.activity.RegisterActivity;
import com.ralvavio.yaoyaojiu.ui.activity.UploadIDCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log in, forgotten password and login expiry, driven from the screens that open them. */
public class AccountTest extends AppTest {

    /** Opens the screen the last started intent names, checked to be cls, with from as its caller (as for a result). */
    static <T extends Activity> T open(Class<T> cls, Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened only once. The assert fails at once if the click started some other screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Makes getCallingActivity non-null in the new screen, as a start for result would.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(from, from.getClass()));
        // setup takes the screen through create, start and resume, so its views are ready for
        // clicks.
        return controller.setup().get();
    }

    static void toast(String text) throws Exception {
        // Polls because the toast appears only after the reply is handled.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Sends the SMS code from a screen's send button and types the code the phone received. */
    static void sendCode(Activity screen, String mobile, int codeField) throws Exception {
        final Button send = screen.findViewById(R.id.btn_send_code);
        send.performClick();
        // The countdown text on the button shows that the server accepted the request.
        waitFor(() -> send.getText().toString().endsWith("秒后重发"));
        // Types the code the stub issued for this phone.
        type(screen.findViewById(codeField), backend.lastCode(mobile));
    }

    /** Registers a new user from the login screen's link, as a user does. */
    static void signUp(String mobile, String name) throws Exception {
        appReady();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_to_register).performClick();
        RegisterActivity reg = open(RegisterActivity.class, login);
        type(reg.findViewById(R.id.et_reg_name), name);
        type(reg.findViewById(R.id.et_reg_phone), mobile);
        type(reg.findViewById(R.id.et_reg_pass), PASSWORD);
        sendCode(reg, mobile, R.id.et_reg_code);
        reg.findViewById(R.id.btn_reg).performClick();
        // The screen finishes only after a successful reply.
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    static View tab(MainActivity main, String tag) {
        // Tabs are fragments found by tag. Callers click the tab and idle the looper first, or the
        // lookup has nothing to find.
        return main.getFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void registerFromProfileTab() throws Exception {
        appReady();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_tab3).performClick();
        // Runs the posted fragment transaction so the profile tab exists.
        ShadowLooper.idleMainLooper();
        tab(main, "TAG3").findViewById(R.id.tv_profile_register).performClick();
        // Request code 0 shows that the profile tab started registration for a result.
        assertEquals(0, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        RegisterActivity reg = open(RegisterActivity.class, main);
        // The left title text depends on the caller: "返回" here, "用户登录" when opened from the login
        // screen.
        assertEquals("返回", ((TextView) reg.findViewById(R.id.tv_titlebar_left)).getText().toString());
        TextView city = reg.findViewById(R.id.tv_reg_city);
        // The city the form shows before any choice is made.
        assertEquals("北京北京", city.getText().toString());

        reg.findViewById(R.id.rl_select_city).performClick();
        View picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        wheels.get(0).setValue(1); // 广东, then its second city
        // setValue alone doesn't notify, so the listener is called by hand to load the new
        // province's cities before the second wheel is set.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, 1);
        wheels.get(1).setValue(1);
        // The confirm button is picked by its text.
        for (TextView button : views(picker, TextView.class)) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        assertEquals("广东深圳", city.getText().toString());

        reg.findViewById(R.id.tv_register_agree).performClick();
        // Each link opens a web view with its page address. Reading the intent also removes it, so
        // the next check sees only the privacy link.
        assertTrue(shadowOf(reg).getNextStartedActivity().getStringExtra("WEBVIEW_URL").endsWith("/page/23"));
        reg.findViewById(R.id.tv_lable_privacy).performClick();
        assertTrue(shadowOf(reg).getNextStartedActivity().getStringExtra("WEBVIEW_URL").endsWith("/page/24"));

        String mobile = "13512000001";
        type(reg.findViewById(R.id.et_reg_name), "新用户");
        type(reg.findViewById(R.id.et_reg_phone), mobile);
        type(reg.findViewById(R.id.et_reg_pass), "pass2024");
        sendCode(reg, mobile, R.id.et_reg_code);
        reg.findViewById(R.id.btn_reg).performClick();
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // the new account logs in, and the same phone can't register again
        logIn(mobile, "pass2024");
        // The name given at registration comes back with the login.
        assertEquals("新用户", GlobalConfig.getUser().name);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_to_register).performClick();
        RegisterActivity again = open(RegisterActivity.class, login);
        assertEquals("用户登录", ((TextView) again.findViewById(R.id.tv_titlebar_left)).getText().toString());
        type(again.findViewById(R.id.et_reg_phone), mobile);
        again.findViewById(R.id.btn_send_code).performClick();
        toast("该手机号已注册");
        // The button is still clickable: no countdown started after the refusal.
        assertTrue(again.findViewById(R.id.btn_send_code).isClickable());
    }

    /** The views of this class under root, in layout order. */
    static <V extends View> List<V> views(View root, Class<V> cls) {
        // Searches depth-first; a matching view is collected and its children are not searched.
        List<V> found = new ArrayList<>();
        if (cls.isInstance(root)) {
            found.add(cls.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }

    @Test
    public void registerChecksItsInput() throws Exception {
        appReady();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_to_register).performClick();
        RegisterActivity reg = open(RegisterActivity.class, login);
        View send = reg.findViewById(R.id.btn_send_code), submit = reg.findViewById(R.id.btn_reg);
        send.performClick();
        // An empty phone is refused before its format is checked.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // A ten-digit number is refused as wrong.
        type(reg.findViewById(R.id.et_reg_phone), "2351200000");
        send.performClick();
        assertEquals("你输入的手机号不正确", ShadowToast.getTextOfLatestToast());

        // Clearing the toast keeps an earlier message from satisfying the next assert.
        ShadowToast.reset();
        submit.performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        type(reg.findViewById(R.id.et_reg_name), "某人");
        ShadowToast.reset();
        submit.performClick();
        // A name alone still leaves fields empty.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        type(reg.findViewById(R.id.et_reg_code), "123456");
        type(reg.findViewById(R.id.et_reg_pass), "abc");
        submit.performClick();
        // Read without waiting, so the password check runs on the device before any request.
        assertEquals("密码格式不正确，无法注册", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        // refused by the server (no code was sent): the screen stays, with what was typed
        type(reg.findViewById(R.id.et_reg_phone), "13512000009");
        // A valid password lets the form reach the server.
        type(reg.findViewById(R.id.et_reg_pass), PASSWORD);
        submit.performClick();
        // The code is checked by the server, whose reply arrives later, hence the wait.
        toast("验证码错误");
        assertFalse(reg.isFinishing());
    }

    @Test
    public void logInFromProfileTab() throws Exception {
        appReady();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        // The fix is in place before login, so there is a place to send once the login succeeds.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        main.findViewById(R.id.rl_tab3).performClick();
        ShadowLooper.idleMainLooper();
        tab(main, "TAG3").findViewById(R.id.tv_profile_login).performClick();
        final LoginActivity login = open(LoginActivity.class, main);
        type(login.findViewById(R.id.et_login_phone), APPROVED);
        type(login.findViewById(R.id.et_login_pass), PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(GlobalConfig.isLogin());
        // A fresh login is not expired.
        assertFalse(GlobalConfig.isLoginExpire());
        assertEquals("张三", GlobalConfig.getUser().name);
        // An approved user is routed to no further screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        waitFor(() -> backend.location(APPROVED) != null); // the phone's place is sent after the login
        // Both coordinates are sent as JSON strings.
        assertTrue(backend.location(APPROVED).matches(".*\"pos_lat\":\"31.25\".*\"pos_long\":\"121.5\".*"));

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity back = home.get();
        back.findViewById(R.id.rl_tab3).performClick();
        ShadowLooper.idleMainLooper();
        // The profile tab now shows the user's name and phone.
        assertTrue(shown(tab(back, "TAG3")).startsWith("我的 | 张三 | 13800000001 | 我的消息"));
        home.destroy(); // closed before any fix: it no longer listens
        // No GPS request remains after the screen is destroyed.
        assertTrue(shadowOf((LocationManager) back.getSystemService(Context.LOCATION_SERVICE)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void logInRoutesByStatusAndRefusesWrongPassword() throws Exception {
        // Each status phone routes to the screen for its missing step; nextAfterLogIn gives null
        // when the login started nothing.
        assertEquals(UploadIDCardActivity.class.getName(), nextAfterLogIn(NEEDS_ID_CARD));
        assertEquals(ReadContactActivity.class.getName(), nextAfterLogIn(NEEDS_CONTRACT));
        assertEquals(NewAuthActivity.class.getName(), nextAfterLogIn(NEEDS_CREDIT));
        assertNull(nextAfterLogIn(IN_REVIEW));
        assertNull(nextAfterLogIn(REFUSED));
        // The refused status is reported by a toast instead of a screen.
        assertEquals("您暂不符合我们的授信要求，谢谢您的关注", ShadowToast.getTextOfLatestToast());

        // Logs out so the failed attempts start from a logged-out state, and the asserts below see
        // that state unchanged.
        GlobalConfig.setLogin(false);
        LoginActivity login = logIn(APPROVED, "wrong1");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(GlobalConfig.isLogin());
        // A phone the stub never registered.
        logIn("13512999999", PASSWORD);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    private static String nextAfterLogIn(String mobile) throws Exception {
        // Cleared so the toast read after a refused login belongs to this login.
        ShadowToast.reset();
        LoginActivity login = logIn(mobile, PASSWORD);
        assertTrue(login.isFinishing());
        // Null when the login finished without starting another screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void forgottenPasswordFromLogInAndMore() throws Exception {
        String mobile = "13512000002";
        // Creates the account through the register screens, so the reset acts on a known user.
        signUp(mobile, "忘密码");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_to_forget).performClick();
        ForgetPassActivity forget = open(ForgetPassActivity.class, login);
        // The same screen titles itself by where it was opened from: "找回密码" from login, "修改密码"
        // from More.
        assertEquals("找回密码", forget.textViewTitle.getText().toString());
        type(forget.findViewById(R.id.et_forget_phone), mobile);
        sendCode(forget, mobile, R.id.et_forget_code);
        type(forget.findViewById(R.id.et_forget_pass), "newpass1");
        forget.findViewById(R.id.btn_commit).performClick();
        waitFor(forget::isFinishing);
        assertEquals("修改成功,请重新登录", ShadowToast.getTextOfLatestToast());

        // The old password no longer works after the reset.
        assertFalse(logIn(mobile, PASSWORD).isFinishing());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The new password logs in and finishes the screen.
        assertTrue(logIn(mobile, "newpass1").isFinishing());

        // changing it from More: the phone is filled in, and the change logs the user out
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.rl_more_modify).performClick();
        ForgetPassActivity change = open(ForgetPassActivity.class, more);
        assertEquals("修改密码", change.textViewTitle.getText().toString());
        assertEquals(mobile, ((TextView) change.findViewById(R.id.et_forget_phone)).getText().toString());
        sendCode(change, mobile, R.id.et_forget_code);
        type(change.findViewById(R.id.et_forget_pass), "newpass2");
        change.findViewById(R.id.btn_commit).performClick();
        waitFor(change::isFinishing);
        assertFalse(GlobalConfig.isLogin());
        // The newest password logs in after the forced logout.
        assertTrue(logIn(mobile, "newpass2").isFinishing());
    }

    @Test
    public void screensStayUsableWhenTheServerIsOutOfReach() throws Exception {
        appReady();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_to_register).performClick();
        RegisterActivity reg = open(RegisterActivity.class, login);
        login.findViewById(R.id.tv_to_forget).performClick();
        ForgetPassActivity forget = open(ForgetPassActivity.class, login);

        // the server is out of reach once the login is answered: the phone's place can't be sent
        BackendStub gone = BackendStub.start();
        // Stopping a freshly started stub leaves an address that nothing answers.
        gone.stop();
        type(login.findViewById(R.id.et_login_phone), APPROVED);
        type(login.findViewById(R.id.et_login_pass), PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // Set after the click has sent the login, so only the requests after it meet the dead
        // address.
        System.setProperty("yaoyaojiu.backend", gone.url());
        waitFor(login::isFinishing);
        // The login still finishes; the location upload that follows fails and shows the network
        // toast.
        toast("网络请求失败，请稍后重试");

        // With the stub stopped, every request fails; each screen must report it and keep its send
        // button usable.
        backend.stop();
        for (Activity screen : new Activity[]{reg, forget}) {
            // The two screens name their phone fields differently.
            int phone = screen == reg ? R.id.et_reg_phone : R.id.et_forget_phone;
            type(screen.findViewById(phone), "13512000010");
            ShadowToast.reset();
            screen.findViewById(R.id.btn_send_code).performClick();
            toast("网络请求失败，请稍后重试");
            // The button stays clickable so the user can retry.
            assertTrue(screen.findViewById(R.id.btn_send_code).isClickable());
        }
        type(reg.findViewById(R.id.et_reg_name), "某人");
        type(reg.findViewById(R.id.et_reg_code), "123456");
        type(reg.findViewById(R.id.et_reg_pass), PASSWORD);
        ShadowToast.reset();
        reg.findViewById(R.id.btn_reg).performClick();
        toast("网络请求失败，请稍后重试");
        // A failed request leaves each form open with what was typed.
        assertFalse(reg.isFinishing());
        type(forget.findViewById(R.id.et_forget_code), "123456");
        type(forget.findViewById(R.id.et_forget_pass), PASSWORD);
        ShadowToast.reset();
        forget.findViewById(R.id.btn_commit).performClick();
        toast("网络请求失败，请稍后重试");
        assertFalse(forget.isFinishing());
    }

    /** Moves the stored login time back, as if the user had been away for that long. */
    private static void away(int minutes) {
        // Writes the login_expire time the expiry check is tested against. away(31) stores now
        // minus 31 * 60 * 1000 = 1,860,000 ms.
        GlobalConfig.getContext().getSharedPreferences("app_state", Context.MODE_MULTI_PROCESS).edit()
                .putLong("login_expire", System.currentTimeMillis() - minutes * 60 * 1000L).commit();
    }

    @Test
    public void loginExpiresAfterThirtyMinutes() throws Exception {
        logIn(APPROVED, PASSWORD);
        // Reset so only a prompt raised by the next screen counts.
        ShadowAlertDialog.reset();
        away(29);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Twenty-nine minutes is inside the limit, so no prompt appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        away(31);
        // Past thirty minutes, a newly created screen shows the prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录过期，请重新登录", shadowOf(prompt).getMessage().toString());
        // Confirming logs out and opens login while the main screen stays.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted before checking.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(GlobalConfig.isLogin());
        assertFalse(main.isFinishing());

        // any screen: cancel logs out and returns to the main screen
        logIn(APPROVED, PASSWORD);
        ShadowAlertDialog.reset();
        away(31);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // The screen that showed the prompt finishes.
        assertTrue(more.isFinishing());
        assertFalse(GlobalConfig.isLogin());
    }
}
