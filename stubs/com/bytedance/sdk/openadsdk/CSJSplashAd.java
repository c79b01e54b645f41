// Stand-in for the CSJ ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {
    public static final int CLOSE_TYPE_SKIP = 1;
    /** Opens a download when tapped. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private final FrameLayout splashView;
    public final TextView skipView;
    public SplashAdListener splashAdListener;
    public SplashClickEyeListener splashClickEyeListener;
    public TTAppDownloadListener downloadListener;

    CSJSplashAd(Context context, AdSlot slot) {
        splashView = new FrameLayout(context);
        splashView.setLayoutParams(new ViewGroup.LayoutParams(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight()));
        splashView.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        splashView.setOnClickListener(v -> {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdClick(this);
            }
        });
        skipView = new TextView(context);
        skipView.setText("跳过");
        skipView.setTextColor(Color.WHITE);
        skipView.setOnClickListener(v -> {
            if (splashAdListener != null) {
                splashAdListener.onSplashAdClose(this, CLOSE_TYPE_SKIP);
            }
        });
        splashView.addView(skipView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * This stub always reports the download type, whatever the ad; the SDK reports the loaded ad's
     * own type.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE_DOWNLOAD;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        splashAdListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        splashClickEyeListener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(splashView);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdShow(this);
        }
    }

    /** The small window shows the ad alone, without its skip control. */
    public void showSplashClickEyeView(ViewGroup container) {
        // In this stub the container is ignored and only the skip control is hidden; the SDK
        // places the small-window view in the container.
        skipView.setVisibility(View.GONE);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
