// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public static final int ERROR_INVALID_POS_ID = 40003;

    /** Answers at once with one reward video for the scene's position, or an error for an id of 0 or less. */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (scene.getPosId() <= 0) {
            listener.onError(ERROR_INVALID_POS_ID, "invalid position id " + scene.getPosId());
            return;
        }
        listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }
}
