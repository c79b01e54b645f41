// Stand-in for the CSJ ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {
    public static final int INTERACTION_TYPE_BROWSER = 2;

    private final View expressAdView;
    private final float widthDp;
    private final float heightDp;
    public ExpressAdInteractionListener interactionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public TTAppDownloadListener downloadListener;

    /** As wide as the slot accepts; with no accepted height, as high as the accepted image's aspect. */
    TTNativeExpressAd(Context context, AdSlot slot) {
        widthDp = slot.getExpressViewAcceptedWidth();
        heightDp = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight()
                : widthDp * slot.getImgAcceptedHeight() / slot.getImgAcceptedWidth();
        expressAdView = new View(context);
        expressAdView.setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
        expressAdView.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked(v, INTERACTION_TYPE_BROWSER);
            }
        });
        expressAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (interactionListener != null) {
                    interactionListener.onAdShow(v, INTERACTION_TYPE_BROWSER);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * This stub reports success at once with the slot's sizes and never calls onRenderFail; the
     * SDK renders asynchronously and can fail.
     */
    public void render() {
        if (interactionListener != null) {
            interactionListener.onRenderSuccess(expressAdView, widthDp, heightDp);
        }
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void destroy() {
        interactionListener = null;
        dislikeCallback = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
