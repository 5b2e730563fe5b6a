/*
 * Robolectric tests for rewarded videos. Each test starts AppActivity, requests a video by number
 * and runs the main looper. It then reads that number's pay flag from the preferences file PayTool
 * writes to.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private static final String VIDEO_POS_ID = AdConfig.videoPosId;

    @Before
    public void startAppActivity() {
        // setup runs onCreate, which fills AppActivity.activity; playVideo reads the preferences
        // through it, so it would be null without this.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void restoreAdConfig() {
        // AdConfig fields are static and shared by every test, so the empty id set by
        // failedVideoDoesNotPay is put back here.
        AdConfig.videoPosId = VIDEO_POS_ID;
    }

    private static SharedPreferences playVideo(int num) {
        VideoActivity.loadAd(num);
        // Ten seconds of simulated time runs every posted and delayed callback, well past the 3000
        // ms NGASDK waits before completing a video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return AppActivity.activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    }

    @Test
    public void watchedVideoPays() {
        // The default is false, so only a stored true passes.
        assertTrue(playVideo(3).getBoolean("pay3", false));
    }

    @Test
    public void failedVideoDoesNotPay() {
        // An empty position id makes NGASDK.loadAd post onErrorAd instead of a ready video.
        AdConfig.videoPosId = "";
        // The default is true, so this passes only if false was actually stored for "pay4".
        assertFalse(playVideo(4).getBoolean("pay4", true));
    }
}
