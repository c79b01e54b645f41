/*
 * Loads, shows and tracks a CSJ splash ad. load() builds a slot with buildAdSlot() and requests
 * the ad with a 5000 timeout argument, but it reports onAdLoaded only once the ad has rendered,
 * and it stores the rendered ad in splashAd. showAd() later draws that stored ad into the
 * container. When the position config enables icon mode, showAd() also binds a ClickEyeListener
 * and registers the view with the shared ClickEyeManager singleton. The close and click-eye
 * callbacks forward events to adCallback and release that singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 开屏广告
 *
 */

public class SplashAdWrapper extends BaseExpressAd {
    /**
     * Stays null until onSplashRenderSuccess assigns it, so showAd does nothing if it is called
     * before rendering finishes.
     */
    public CSJSplashAd splashAd;
    /**
     * Read once from the position config and fixed afterwards. It decides which slot builder is
     * used, whether showAd binds the click-eye view, and whether the close handler may release the
     * manager.
     */
    public final boolean useIcon; // 使用可点击眼图标的广告。

    /**
     * Both fields stay null until bindSplashClickEye runs, so showStateHint skips its readiness
     * check for an icon-mode ad that was never shown.
     */
    public ClickEyeListener clickEyeListener;
    public ClickEyeManager clickEyeManager;

    public SplashAdWrapper(Context context,
                           AdRequest option,
                           PositionConfigBean.PositionConfigItem configBean,
                           AdCallback callback,
                           AdContainer container,
                           String adBusinessId) {
        super(context, option, configBean, callback, container, adBusinessId);
        this.useIcon = configBean.isUseIcon();
    }

    @Override
    public void load() {
        AdSlot adSlot = buildAdSlot();
        // onSplashLoadSuccess is deliberately empty, so success is reported only after render. A
        // load failure and a render failure both end in recordFailMessage followed by
        // notifyLoadFailed.
        getAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // The recorded text joins the SDK error code, a decoded separator string and the
                // SDK message.
                recordFailMessage(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                notifyLoadFailed();
                AdLogger.error(tag, StringDecoder.decode(""));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AdLogger.error(tag, StringDecoder.decode(""));
                // Assigned before onAdLoaded fires, so a callback that calls showAd from inside
                // onAdLoaded already finds the ad.
                splashAd = ad;
                setMediaExtraInfo(ad.getMediaExtraInfo());
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }

                // 下载类交互时设置下载监听
                if (ad.getInteractionType() == 4) {
                    // The listener receives this wrapper, so download events can be tied to this
                    // ad instance.
                    ad.setDownloadListener(new AdDownloadListener(SplashAdWrapper.this));
                }

                // Attached only after a successful render, so show, click and close events can
                // only follow onAdLoaded.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        AdLogger.error(tag, StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onAdShowed();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        // 开屏点击事件回调
                        AdLogger.error(tag, StringDecoder.decode(""));
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        AdLogger.error(tag, StringDecoder.decode("") + closeType);
                        // Runs first for every close type, before any callback is dispatched.
                        showStateHint();

                        // When a callback exists, every branch ends in onAdClosed. Types 2 and 4
                        // call onAdHide first, so a listener sees onAdHide and then onAdClosed.
                        // Types 1 and 3 and any other value differ only in what they log.
                        switch (closeType) {
                            case 1:
                                AdLogger.error(tag, StringDecoder.decode(""));
                                if (adCallback != null) {
                                    adCallback.onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                AdLogger.error(tag, StringDecoder.decode(""));
                                if (adCallback != null) {
                                    adCallback.onAdHide();
                                    adCallback.onAdClosed();
                                }
                                break;
                            case 3:
                                AdLogger.error(tag, StringDecoder.decode(""));
                                if (adCallback != null) {
                                    adCallback.onAdClosed();
                                }
                                break;
                            default:
                                if (adCallback != null) {
                                    adCallback.onAdClosed();
                                }
                                break;
                        }

                        ClickEyeManager manager = ClickEyeManager.getInstance();
                        boolean ready = manager.isReady();
                        // If the click-eye never became ready, the manager is released here. If it
                        // did become ready, release is left to ClickEyeListener.onShow or
                        // onSplashClickEyeClose.
                        if (useIcon && !ready) {
                            ClickEyeManager.getInstance().release();
                        }
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // 开屏渲染失败回调
                recordFailMessage(csjAdError.getCode() + StringDecoder.decode("") + csjAdError.getMsg());
                notifyLoadFailed();
                AdLogger.error(tag, StringDecoder.decode(""));
            }
        }, 5000);
    }

    /**
     * Logs whether the click-eye is ready, and shows a toast only when toasts are switched on and
     * it is not ready. In icon mode with no bound manager, it does nothing.
     */
    public final void showStateHint() {
        boolean isReady;
        if (useIcon && clickEyeManager != null) {
            isReady = clickEyeManager.isReady();
            String hint = StringDecoder.decode("") + isReady;
            AdLogger.info(null, hint);
            if (AdSwitch.isToastEnabled() && !isReady) {
                Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            AdLogger.debug(null, StringDecoder.decode(""));
        }
    }

    /**
     * Reads a field of splashAd, then a field of that result, then invokes a method on it and
     * casts the return to JSONObject. Any reflection failure is thrown to the caller, including
     * through getAdInfo.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode("")).get()).field(StringDecoder.decode(""))
                .get()).method(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // 返回实际的广告源类型
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getSplashAd() {
        return splashAd;
    }

    @Override
    public void showAd(Activity activity) {
        // Without a rendered ad or a container view, it returns silently and shows nothing.
        if (splashAd == null || adContainer == null || adContainer.getContainerView() == null) {
            return;
        }

        splashAd.showSplashView(adContainer.getContainerView());

        if (useIcon) {
            AdLogger.info(tag, StringDecoder.decode(""));
            // Binding happens only after showSplashView, and it uses the ad's own splash view
            // alongside the container.
            bindSplashClickEye(activity, splashAd, splashAd.getSplashView());
        } else {
            AdLogger.error(tag, StringDecoder.decode(""));
        }
    }

    @Override
    public String getBiddingToken() {
        // Builds a fresh slot on each call, so the token reflects the current container size and
        // bidAdm.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 3);
    }

    /**
     * Does nothing when the ad or view is null. The activity and adContainer must be non-null
     * because both are dereferenced. The listener gets the container's click-eye flag, and the
     * manager gets the activity's decor view.
     */
    public final void bindSplashClickEye(Activity activity, CSJSplashAd ad, View splashView) {
        if (ad != null && splashView != null) {
            clickEyeListener = new ClickEyeListener(activity, ad, adContainer.getContainerView(), splashView, adContainer.isClickEyeEnabled());
            ad.setSplashClickEyeListener(clickEyeListener);

            clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.attachClickEye(ad, splashView, activity.getWindow().getDecorView());
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return buildExtraInfo();
    }

    /**
     * In icon mode the size starts at 1080x1920. A container measured at 1080x2200 replaces that
     * size. A container that is still 0x0 uses the app screen size, and a null container view
     * keeps 1080x1920. bidAdm is added only when it is non-empty. customizeSlot runs last, so its
     * settings win.
     */
    public final AdSlot buildAdSlot() {
        AdSlot slot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup viewGroup = adContainer.getContainerView();
            if (viewGroup != null) {
                int width = viewGroup.getWidth();
                int height = viewGroup.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            customizeSlot(builder);
            slot = builder.build();
        } else {
            slot = buildDefaultAdSlot();
        }
        return slot;
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public static final String TAG = StringDecoder.decode("");
        public CSJSplashAd splashAd;
        /**
         * Held softly so the listener does not keep the activity alive. showClickEye stops once
         * the reference has been cleared.
         */
        public SoftReference<Activity> activityRef;
        public View view;
        public ViewGroup container;
        /**
         * Copied from the container's flag. When false, showClickEye stops even after the SDK
         * reports it is ready.
         */
        public boolean hasClickEye = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View view, boolean hasClickEye) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.view = view;
            this.hasClickEye = hasClickEye;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            // This ready flag is set before showing, which is what makes the splash close handler
            // skip its release.
            ClickEyeManager.getInstance().setReadyToShow(true);
            showClickEye(ad);
        }

        public final void showClickEye(CSJSplashAd ad) {
            // Checks that the activity, ad and container are all present before checking the
            // enable flag.
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }

            if (!hasClickEye) {
                return;
            }

            // onShow draws the click-eye view into the container and then releases the manager.
            // onFail does nothing, so after a failure the manager stays held until
            // onSplashClickEyeClose.
            ClickEyeManager.getInstance().prepareClickEye(view, container, new ClickEyeManager.ClickEyeCallback() {
                @Override
                public void onShow() {
                    // 显示了点睛广告
                    ad.showSplashClickEyeView(container);
                    ClickEyeManager.getInstance().release();
                }

                @Override
                public void onFail(int error) {
                }
            });
        }

        @Override
        public void onSplashClickEyeClick() {
            AdLogger.debug(TAG, StringDecoder.decode(""));
        }

        @Override
        public void onSplashClickEyeClose() {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            ClickEyeManager manager = ClickEyeManager.getInstance();
            // Closing the click-eye view always releases the shared manager, whether or not onShow
            // already released it.
            manager.release();
        }
    }
}
