/*
 * Splash screen that initialises the NGA SDK, loads a welcome ad into the container built by
 * SplashAdTemplate, then starts AppActivity and finishes. The path is onCreate, then jiuyouADinit,
 * then the init callback, then showAd, then the listener's close or error callbacks, then closeAd.
 * canCloseAd acts as a two-step gate shared by closeAd, onPause and onResume. Navigation happens
 * either when closeAd finds the flag already set or when onResume finds it set.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class WelcomeActivity extends Cocos2dxActivity {
    public static WelcomeActivity activity;
    /**
     * Example: onResume sets it true, then the ad closes and closeAd navigates. If the user taps
     * the ad and leaves, onPause clears it, the close callback only sets it, and the next onResume
     * navigates.
     */
    private boolean canCloseAd = false;

    private NGAWelcomeProperties properties;
    private ImageView splashHolder;
    NGAWelcomeListener mAdListener=new NGAWelcomeListener() {
        @Override
        public void onClickAd() {
            Log.e("onClickAd","Welcome");
        }

        @Override
        public void onErrorAd(int code, String message) {
            // The flag is set first so that closeAd leaves at once instead of waiting for a second
            // call.
            canCloseAd=true;
            closeAd();
            Log.e("onErrorAd","Welcome"+code+","+message);
        }
        @Override
        public void onShowAd() {
            Log.e("onShowAd","Welcome");
        }

        @Override
        public void onCloseAd() {
            closeAd();
            Log.e("onCloseAd1","Welcome");
        }

        @Override
        public <T extends NGAdController> void onReadyAd(T controller) {
            Log.e("onReadyAd","Welcome");
        }
        @Override
        public void onRequestAd() {
            Log.e("onRequestAd","Welcome");
        }
        // Only logs, so the countdown reaching zero does not itself leave the splash; navigation
        // waits for onCloseAd.
        @Override
        public void onTimeTickAd(long millisUntilFinished) {
            Log.e("onTimeTickAd","Welcome");
            if (millisUntilFinished<=0)
            {
                Log.e("onTimeTickAd2","Welcome");
            }
        }
    };
    private ViewGroup container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        // The ad container must be taken from the template before init, because showAd passes it
        // to the welcome properties.
        SplashAdTemplate splashAdTemplate = new SplashAdTemplate(activity);
        setContentView(splashAdTemplate.getView());
        container = splashAdTemplate.getAdContainer();
        jiuyouADinit();
    }
    /**
     * Returns null until the first onCreate has run.
     */
    public static Object getInstance() {
        return activity;
    }

    protected void jiuyouADinit() {

        initSdk(WelcomeActivity.this, new NGASDK.InitCallback() {
            @Override
            public void success() {
                // 初始化成功后，请使用 NGASDKFactory.getNGASDK() 直接使用SDK
                Log.e("jiuyouAD","onSuccess");
                // The ad is requested only after init succeeds, so loadAd never runs on an SDK
                // that failed to initialise.
                showAd();
            }

            @Override
            public void fail(Throwable throwable) {
                Log.e("jiuyouAD","onFailed");
                canCloseAd=true;
                closeAd();
                //初始化失败后，跳转Main界面
            }
        });
    }



    protected void initSdk(Activity activity, NGASDK.InitCallback callback) {
        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("appId", AdConfig.appId);
        // Only the app id is passed; the callback decides whether an ad is shown or the splash is
        // skipped.
        ngasdk.init(activity, args, callback);
    }
    public void showAd() {
        // Each call builds new properties, so calling showAd again issues a fresh request into the
        // same container.
        properties = new NGAWelcomeProperties(activity, AdConfig.appId, AdConfig.welcomeId, container);

        //开屏广告使用 NGAWelcomeListener 回调
        properties.setListener(mAdListener);

        NGASDK ngasdk = NGASDKFactory.getNGASDK();
        ngasdk.loadAd(properties);
    }
    /**
     * A call that finds the flag false only arms it, so the first close while the activity is
     * paused does not navigate.
     */
    protected void closeAd() {
        if (canCloseAd) {
            Log.e("onCloseAd2","Welcome");
            //广告关闭后，直接跳转Main界面
            toggleMainActivity();
            // finish follows startActivity so the splash leaves the back stack and AppActivity is
            // not opened twice.
            finish();
        } else {
            canCloseAd = true;
        }
    }

    protected void toggleMainActivity() {
        startActivity(new Intent(WelcomeActivity.this, AppActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared while paused so that an ad closing in the background waits for onResume instead
        // of navigating.
        canCloseAd = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here means closeAd or an error armed the flag while the activity was paused, so the
        // pending navigation is done now.
        if (canCloseAd) {
            toggleMainActivity();
            finish();
        }
        // Set after every resume so that the next closeAd navigates straight away.
        canCloseAd = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the back key cannot leave the splash before the ad
        // flow ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //屏蔽BACK和HOME键，防止用户关闭当前页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
