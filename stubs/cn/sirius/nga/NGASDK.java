// Stand-in for the NGA ad SDK, an ad service that can't be had here: it answers on the main looper
// as the SDK would, and a plain placeholder stands in for each ad.
package cn.sirius.nga;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAWelcomeListener;
import cn.sirius.nga.properties.NGAWelcomeProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.sirius.nga.properties.NGAdListener;
import cn.sirius.nga.properties.NGAdProperties;

import java.util.Map;

public class NGASDK {
    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    private static final long AD_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void init(Activity activity, Map<String, Object> args, InitCallback callback) {
        if (TextUtils.isEmpty((String) args.get("appId"))) {
            handler.post(() -> callback.fail(new IllegalArgumentException("no appId")));
        } else {
            handler.post(callback::success);
        }
    }

    public void loadAd(NGAdProperties<?> properties) {
        NGAdListener listener = properties.listener;
        handler.post(listener::onRequestAd);
        if (TextUtils.isEmpty(properties.appId) || TextUtils.isEmpty(properties.posId)) {
            handler.post(() -> listener.onErrorAd(1, "empty app id or position id"));
        } else if (properties instanceof NGAWelcomeProperties) {
            showWelcome((NGAWelcomeProperties) properties);
        } else {
            NGAVideoListener video = (NGAVideoListener) listener;
            NGAVideoController controller = () -> {
                handler.post(video::onShowAd);
                handler.postDelayed(video::onCompletedAd, AD_MILLIS);
                handler.postDelayed(video::onCloseAd, AD_MILLIS);
            };
            handler.post(() -> listener.onReadyAd(controller));
        }
    }

    private void showWelcome(NGAWelcomeProperties properties) {
        NGAWelcomeListener listener = properties.listener;
        handler.post(() -> {
            listener.onReadyAd(new NGAdController() {});
            TextView ad = new TextView(properties.container.getContext());
            ad.setText("AD");
            ad.setTextSize(48);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(Color.BLUE);
            ad.setGravity(Gravity.CENTER);
            properties.container.addView(ad);
            listener.onShowAd();
        });
        for (long left = AD_MILLIS; left >= 0; left -= 1000) {
            long tick = left;
            handler.postDelayed(() -> listener.onTimeTickAd(tick), AD_MILLIS - left);
        }
        handler.postDelayed(listener::onCloseAd, AD_MILLIS);
    }
}
