/*
 * Robolectric tests for app launch. The launcher intent must open WelcomeActivity, which shows the
 * splash ad, then starts AppActivity and finishes. Simulated main-looper time drives NGASDK's
 * callbacks: the ad appears after init, ticks each second and closes at 3000 ms. The tests cover
 * the normal path, a failed init, and the ad closing while the activity is paused.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static final String APP_ID = AdConfig.appId;

    @After
    public void restoreAdConfig() {
        // appId is static and shared by every test, so the empty value from
        // wrongAppIdOpensAppActivityAtOnce must not leak into later tests.
        AdConfig.appId = APP_ID;
    }

    private static ActivityController<WelcomeActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the manifest's launcher entry is WelcomeActivity, so the splash is what runs on
        // app start.
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
    }

    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the recorded intent so a caller can go on and launch AppActivity from it.
     */
    private static Intent assertOpensAppActivity(WelcomeActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }

    @Test
    public void launchShowsTheAdThenOpensAppActivity() {
        WelcomeActivity activity = launch().get();
        idleFor(1);
        ArrayList<View> ads = new ArrayList<>();
        // NGASDK's ad view is a TextView reading "AD"; exactly one match shows it was added to the
        // window once.
        activity.getWindow().getDecorView().findViewsWithText(ads, "AD", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, ads.size());
        // A full back press, down then up, while the ad shows must not finish the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // Ten seconds passes the 3000 ms at which NGASDK posts onCloseAd.
        idleFor(10);
        // Building AppActivity from the recorded intent checks that the started screen can
        // actually be created.
        Robolectric.buildActivity(AppActivity.class, assertOpensAppActivity(activity)).setup();
    }

    @Test
    public void wrongAppIdOpensAppActivityAtOnce() {
        // An empty appId makes NGASDK.init post fail instead of success.
        AdConfig.appId = "";
        WelcomeActivity activity = launch().get();
        // idle runs only tasks already due without advancing the clock, so the switch here comes
        // from the init failure, not an ad timer.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensAppActivity(activity);
    }

    @Test
    public void adClosedWhilePausedSwitchesOnResume() {
        ActivityController<WelcomeActivity> controller = launch();
        idleFor(1);
        // Pausing before the 3000 ms close means onCloseAd arrives while the activity is in the
        // background.
        controller.pause();
        idleFor(10);
        // No switch may happen while paused.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // The pending switch must happen once the activity is resumed.
        controller.resume();
        assertOpensAppActivity(controller.get());
    }
}
