// Stand-in for the CSJ ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public static final String SDK_VERSION = "0.0.0-stand-in";

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The token names the slot's code id, the ad type and whether it is a bidding slot. */
    public String getBiddingToken(AdSlot slot, boolean bidding, int adType) {
        // Readable in this stub; the SDK's bidding token is an opaque string.
        return slot.getCodeId() + ":" + adType + ":" + bidding;
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }
}
