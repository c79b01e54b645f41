// Stand-in for the CSJ ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_NO_CODE_ID = 40006;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers at once with one splash ad rendered at the slot's accepted image size. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        // In this stub the timeout is ignored and nothing is fetched; the SDK loads over the
        // network and calls back later.
        if (TextUtils.isEmpty(slot.getCodeId())) {
            listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, "no code id"));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(context, slot);
        listener.onSplashLoadSuccess();
        listener.onSplashRenderSuccess(ad);
    }

    /** Answers at once with the slot's count of ads, each rendered when render() is called. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            listener.onError(ERROR_NO_CODE_ID, "no code id");
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.getAdCount(); i++) {
            ads.add(new TTNativeExpressAd(context, slot));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
