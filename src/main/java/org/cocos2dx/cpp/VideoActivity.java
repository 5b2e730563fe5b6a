/*
 * Loads and shows a video ad through the NGA SDK and reports the result to PayTool for the number
 * passed to loadAd. Closing the ad counts as success and an ad error as failure. loadAd stores the
 * number in the static mNum and posts the request to AppActivity's UI thread. The shared static
 * listener shows the ad as soon as it is ready and clears the controller when the ad closes or
 * fails.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VideoActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate before the base class runs, so the static reference exists during
     * Cocos2dxActivity setup.
     */
    public static VideoActivity activity;
    private static NGAVideoController mController;
    /**
     * Single shared slot, so a second loadAd before the first ad ends changes the number the first
     * ad reports.
     */
    public static int mNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
    }
    static NGAVideoListener mAdListener=new NGAVideoListener() {
        @Override
        public void onShowAd() {
            Log.e("onShowAd","Video");
        }

        @Override
        public void onClickAd() {
            Log.e("onClickAd","Video");
        }

        @Override
        public void onCloseAd() {
            // The controller is dropped once the ad closes, so a later loadAd always gets a fresh
            // one from onReadyAd.
            mController=null;
            Log.e("onCloseAd","Video");
            // Success is reported on close whether or not onCompletedAd fired, since that callback
            // only logs.
            PayTool.paySuccess(mNum);
        }

        @Override
        public void onErrorAd(int code, String message) {
            mController=null;
            Log.e("onErrorAd","Video"+code+"，"+message);
            PayTool.payFail(mNum);
        }

        @Override
        public void onRequestAd() {
            Log.e("onRequestAd","Video");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            // The cast assumes the SDK hands a video controller to a video listener, and the ad is
            // shown at once rather than kept for later.
            mController= (NGAVideoController) controller;
            Log.e("onReadyAd","Video");
            mController.showAd();
        }

        @Override
        public void onCompletedAd() {
            Log.e("onCompletedAd","Video");
        }
    };
    public static void loadAd(int num)
    {
        Log.e("num","num"+num);
        mNum=num;
        // Runs on AppActivity's thread, not this activity's, so AppActivity.activity must be set
        // before loadAd is called.
        AppActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NGAVideoProperties properties = new NGAVideoProperties(AppActivity.activity, AdConfig.appId, AdConfig.videoPosId);
                properties.setListener(mAdListener);
                NGASDK ngasdk = NGASDKFactory.getNGASDK();
                ngasdk.loadAd(properties);
            }
        });
    }
}
