/*
 * Loads one native express feed ad through the TTAdSdk, renders it, and later places the rendered
 * view into the host container. load() builds an AdSlot and requests ads. The load callback keeps
 * the first ad, installs download and interaction listeners, and calls render(). onRenderSuccess
 * stores the view and its pixel size; showAd reads them to attach the view inside a centred
 * FrameLayout. The fields expressAd, interactionListener, adView and the two size fields carry
 * state between these callbacks. The expected order is load, then render success, then showAd, and
 * finally destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Relies on base-class state (tag, codeId, bidAdm, adContainer, adCallback) and base helpers such
 * as recordFailMessage and notifyLoadFailed to report results upward.
 */
public class ExpressFeedAd extends BaseExpressAd {

    /**
     * Holds the first ad from the last successful load. It is null before a load completes and
     * after destroy, and showAd and readExpressJson check for that.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created once per successful load and registered again in showAd, so clicks, shows and render
     * results keep reaching this instance.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Set only in onRenderSuccess. showAd attaches it only while it has no parent, so repeated
     * showAd calls do not add it twice.
     */
    public View adView;
    /**
     * Pixel width reported by the last render; it stays 0 until a render succeeds, and then showAd
     * falls back to default layout params.
     */
    public int expressWidth;
    public int expressHeight;

    /**
     * Only stores the configuration through the base constructor; no request is made until load()
     * is called.
     */
    public ExpressFeedAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdContainer adContainer, String adBusinessId) {
        super(context, adRequest, positionConfigItem, adCallback, adContainer, adBusinessId);
    }

    @Override
    public void load() {
        long startTime = System.currentTimeMillis();
        // The slot is built at load time, so its width reflects the container's measured width at
        // that moment.
        AdSlot adSlot = buildAdSlot();
        getAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                recordFailMessage(code + StringDecoder.decode("") + message);
                AdLogger.error(tag, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                notifyLoadFailed();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1706518715835L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty result is reported as a load failure, so the caller still gets
                // exactly one outcome.
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1706518715835L) {
                        System.out.println(duration + "");
                    }
                    return;
                }
                AdLogger.info(getTagForRender(), StringDecoder.decode(""));
                // Only the first ad is used; the slot asks for one ad anyway.
                expressAd = ads.get(0);
                // Media extra info is handed to the base before render, so it is available however
                // rendering ends.
                setMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressFeedAd.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // The null check and the call use different getters, but both return the
                        // same adCallback field.
                        if (getAdListenerForClick() != null) {
                            getAdListenerForClickNotify().onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1706518715835L) {
                            System.out.println(duration + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (getAdListenerForShowCheck() != null) {
                            getAdListenerForShow().onAdShowed();
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1706518715835L) {
                            System.out.println(duration + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long startTime = System.currentTimeMillis();
                        // A render failure is logged, recorded as "code, text, message", and then
                        // surfaced as a load failure, so callers cannot tell it apart from a
                        // failed request.
                        AdLogger.error(getTagForFailure(), StringDecoder.decode("") + message);
                        reportRenderFailure(code + StringDecoder.decode("") + message);
                        notifyRenderError();
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1706518715835L) {
                            System.out.println(duration + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // The view is only stored here; it is attached to the screen later, in
                        // showAd.
                        adView = view;
                        // The callback's width and height are converted with DensityUtils.dp2px
                        // because FrameLayout.LayoutParams in showAd take pixel sizes.
                        expressWidth = DensityUtils.dp2px(width);
                        expressHeight = DensityUtils.dp2px(height);
                        AdLogger.info(getTagForSize(), StringDecoder.decode(""));
                        // Loaded is signalled only after rendering succeeds, not when ad data
                        // arrives, so onAdLoaded means a view is ready to attach.
                        if (getAdListenerForLoadCheck() != null) {
                            getAdListenerForLoaded().onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1706518715835L) {
                            System.out.println(duration + "");
                        }
                    }
                };
                // The listener must be in place before render(), because render results arrive
                // only through onRenderSuccess and onRenderFail.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1706518715835L) {
                    System.out.println(duration + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715835L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Width starts at 320 and is replaced only when the container exists and its width minus left
     * and right padding is positive. For example, 1080 px with 30 px padding on each side gives
     * 1020 px, which is passed to px2dp. A container that has not been laid out yet has width 0
     * and keeps 320.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = 320;
        if (adContainer != null && adContainer.getContainerView() != null) {
            ViewGroup container = adContainer.getContainerView();
            int containerWidth = container.getWidth();
            int paddingLeft = container.getPaddingLeft();
            int paddingRight = container.getPaddingRight();
            int availableWidth = containerWidth - paddingLeft - paddingRight;
            if (availableWidth > 0) {
                width = DensityUtils.px2dp(availableWidth);
            }
        }
        // Requests a single ad with deep links enabled, the computed width, height 0, and a
        // 640x320 image size.
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, 0).setImageAcceptedSize(640, 320);
        // The bid markup is added only when it is non-empty, which switches the request to the
        // bidding path.
        if (!TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
        }
        // The customizeSlot hook runs after the defaults and before build(), so it can override
        // any of them.
        customizeSlot(slotBuilder);
        AdSlot adSlot = slotBuilder.build();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715835L) {
            System.out.println(duration + "");
        }
        return adSlot;
    }

    /**
     * Returns null when no ad is loaded. Otherwise it walks two fields and then calls one method
     * through ReflectUtils, using names from StringDecoder. Any reflection error, or a result that
     * is not a JSONObject, propagates to the caller as a Throwable.
     */
    public JSONObject readExpressJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        if (expressAd == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1706518715836L) {
                System.out.println(duration + "");
            }
            return null;
        }
        Object ad = ReflectUtils.reflect(expressAd).field(StringDecoder.decode("")).get();
        Object mediaView = ReflectUtils.reflect(ad).field(StringDecoder.decode("")).get();
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(mediaView).method(StringDecoder.decode("")).get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return jsonObject;

    }


    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity is required: the dislike callback is bound to it and it is the context for
        // the host FrameLayout.
        if (activity == null) {
            AdLogger.error(tag, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1706518715836L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (expressAd != null) {
            // Download and interaction listeners are registered again before display, so events
            // after showing are routed to this instance.
            expressAd.setDownloadListener(new AdDownloadListener(ExpressFeedAd.this));
            expressAd.setExpressInteractionListener(interactionListener);
            //dislike设置
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime = System.currentTimeMillis();
                    // Choosing a dislike option removes the SDK's express view from its parent,
                    // then reports the ad as closed. getExpressAd reads the field at callback
                    // time, so after destroy the removal is skipped.
                    if (getExpressAd() != null) {
                        AdViewUtils.removeFromParent(getExpressAd().getExpressAdView());
                    }
                    if (getAdListenerForCloseCheck() != null) {
                        getAdListenerForClose().onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1706518715835L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling the dislike dialog changes nothing and sends no callback.
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1706518715835L) {
                        System.out.println(duration + "");
                    }
                }

                @Override
                public void onShow() {
                    // Opening the dislike dialog is not reported either.
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1706518715835L) {
                        System.out.println(duration + "");
                    }
                }
            });
        }
        // Attachment needs a rendered view that is not already attached and an existing container.
        // If showAd runs before render success, nothing is added and there is no later retry.
        if (adView != null && adView.getParent() == null
                && adContainer != null && adContainer.getContainerView() != null) {
            ViewGroup container = adContainer.getContainerView();
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Each attach wraps the view in a new full-width, wrap-content host that is centred in
            // the container.
            FrameLayout adHost = new FrameLayout(activity);
            containerParams.gravity = Gravity.CENTER;
            container.addView(adHost, containerParams);
            // The exact rendered pixel size is used only when both dimensions are positive;
            // otherwise the view is added with the host's default params.
            if (expressWidth > 0 && expressHeight > 0) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                params.gravity = Gravity.CENTER;
                adHost.addView(adView, params);
            } else {
                adHost.addView(adView);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base is torn down first, then the SDK ad is destroyed and cleared. After this,
        // showAd skips listener setup and getAdInfo returns null.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // The token is requested with the same slot that load would use, so it carries the
        // container's current width; the extra arguments are passed through unchanged.
        String str = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715835L) {
            System.out.println(duration + "");
        }
        return str;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = readExpressJson();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return jSONObject;
    }

    /**
     * This and the other listener getters below each return the adCallback field unchanged, read
     * at call time.
     */
    private AdCallback getAdListenerForClick() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    private AdCallback getAdListenerForClose() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    private AdCallback getAdListenerForCloseCheck() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    private AdCallback getAdListenerForLoadCheck() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    private AdCallback getAdListenerForShowCheck() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    /**
     * Returns the base tag unchanged, as do the other two tag getters.
     */
    private String getTagForRender() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        String string = tag;
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return string;
    }

    private String getTagForFailure() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        String string = tag;
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return string;
    }

    private String getTagForSize() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        String string = tag;
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return string;
    }

    private AdCallback getAdListenerForLoaded() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    private AdCallback getAdListenerForClickNotify() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    private AdCallback getAdListenerForShow() {
        long startTime = System.currentTimeMillis();
        AdCallback orKey = adCallback;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }

    /**
     * Only records the message; the caller is notified separately through notifyRenderError.
     */
    private void reportRenderFailure(String message) {
        long startTime = System.currentTimeMillis();
        recordFailMessage(message);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Maps a render error onto the base's load-failure notification.
     */
    private void notifyRenderError() {
        long startTime = System.currentTimeMillis();
        notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Reads expressAd when called rather than capturing it, so callbacks see null once destroy has
     * run.
     */
    private TTNativeExpressAd getExpressAd() {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd orKey = expressAd;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1706518715836L) {
            System.out.println(duration + "");
        }
        return orKey;
    }
}
