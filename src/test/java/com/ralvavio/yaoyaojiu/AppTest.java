package com.ralvavio.yaoyaojiu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvavio.yaoyaojiu.backend.BackendStub;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Base of the app's tests: the backend stand-in runs on loopback and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = BackendStub.start();
        }
        System.setProperty("yaoyaojiu.backend", backend.url());
    }

    /** Seed users (stubs/.../backend/seed.json), all with password abc123: approved, and one per status. */
    protected static final String APPROVED = "13800000001", NEEDS_ID_CARD = "13800000002", NEEDS_CONTRACT = "13800000003",
            NEEDS_CREDIT = "13800000004", IN_REVIEW = "13800000005", REFUSED = "13800000006", PASSWORD = "abc123";

    /** Waits for the app config that GlApp loads at start, as the splash screen's delay does. */
    protected static void appReady() throws Exception {
        waitFor(() -> GlobalConfig.getAppConfig() != null);
    }

    /** Logs in on the login screen as a user does and waits for the answer; returns the screen. */
    protected static LoginActivity logIn(String mobile, String password) throws Exception {
        appReady();
        org.robolectric.shadows.ShadowToast.reset(); // an earlier toast would end the wait at once
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.findViewById(R.id.et_login_phone), mobile);
        type(login.findViewById(R.id.et_login_pass), password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing() || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        return login;
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Runs the main looper, where the app's server answers arrive, until the condition holds. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** The texts a user sees on a screen, in layout order. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
