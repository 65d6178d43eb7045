package com.ralvavio.yaoyaojiu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvavio.yaoyaojiu.backend.BackendStub;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.ui.activity.LoginActivity;
import com.ralvavio.yaoyaojiu.ui.activity.MainActivity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Base of the app's tests: each test has its own backend stand-in on loopback, fresh from the seed, and the app
 * is pointed at it; the app's start (GlApp loads its config) is answered by one that runs throughout.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static BackendStub startup;
    protected static BackendStub backend;

    @BeforeClass
    public static void startBackend() {
        if (startup == null) {
            startup = BackendStub.start();
        }
        System.setProperty("yaoyaojiu.backend", startup.url());
    }

    @Before
    public void ownBackend() {
        backend = BackendStub.start();
        System.setProperty("yaoyaojiu.backend", backend.url());
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.setProperty("yaoyaojiu.backend", startup.url());
    }

    /** The device's media store, as far as handing a file:// Uri to the camera asks it: the scan names the file. */
    public static class MediaScanner extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return out;
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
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

    /** Logs in and opens the home screen, which stores the user's auth status; waits for it. */
    protected static ActivityController<MainActivity> home(String mobile) throws Exception {
        logIn(mobile, PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> GlobalConfig.getAuthStatus() != null);
        return main;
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

    /** Lets the answers a screen has already asked for arrive, as a user's pause before the next step would. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(15);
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
