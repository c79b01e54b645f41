// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class KsRewardVideoAd {
    public RewardAdInteractionListener interactionListener;
    public KsVideoPlayConfig playConfig;

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /**
     * Always true in this stub; the SDK answers false once the ad is no longer valid.
     */
    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    /** Plays the video through: start, reward, end, then the page is dismissed. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        playConfig = config;
        if (interactionListener != null) {
            interactionListener.onVideoPlayStart();
            interactionListener.onRewardVerify();
            interactionListener.onVideoPlayEnd();
            interactionListener.onPageDismiss();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onExtraRewardVerify(int extraRewardType);

        void onPageDismiss();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);
    }
}
