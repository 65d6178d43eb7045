/*
 * Robolectric run of the app's start. SplashActivity loads its image and the app config, and after
 * three seconds of looper time it starts MainActivity and finishes. MainActivity is then built
 * from that intent and switched between its fragments tagged TAG1, TAG2 and TAG3. The printed
 * sizes and tab text are only for reading; the asserts alone decide the test.
 */
package com.ralvavio.yaoyaojiu;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.ui.activity.MainActivity;
import com.ralvavio.yaoyaojiu.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash image, then MainActivity on the Borrow tab, then the Fenqi and Profile tabs. */
public class StartTest extends AppTest {

    @Test
    public void splashOpensMainAndItsThreeTabs() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash image is taken as the first child of the activity's content frame.
        final ImageView image = (ImageView) ((android.view.ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> image.getDrawable() != null && GlobalConfig.getAppConfig() != null);
        System.out.println("Splash: image " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight());

        // Three seconds of main-looper time run the splash's delayed start of MainActivity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // MainActivity is built from the intent the splash sent, so it starts as it would after
        // the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View content = main.findViewById(R.id.content);
        final View borrow = main.getFragmentManager().findFragmentByTag("TAG1").getView();
        waitFor(() -> shown(borrow).contains("元"));
        System.out.println("Borrow tab: " + shown(content));

        // Each tab click shows the tapped fragment and hides the one that was shown before.
        main.findViewById(R.id.rl_tab2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getFragmentManager().findFragmentByTag("TAG2").isVisible());
        assertTrue(main.getFragmentManager().findFragmentByTag("TAG1").isHidden());
        System.out.println("Fenqi tab: " + shown(content));

        main.findViewById(R.id.rl_tab3).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getFragmentManager().findFragmentByTag("TAG3").getView());
        assertTrue(main.getFragmentManager().findFragmentByTag("TAG2").isHidden());
        System.out.println("Profile tab: " + shown(content));
    }
}
