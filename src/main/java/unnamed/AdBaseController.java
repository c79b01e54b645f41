/*
 * Gives each concrete ad wrapper its request, position config, callback, container and an
 * AdViewController for the ad source, all fixed at construction except the callback. Subclasses
 * supply load and showAd; the rest are defaults they may override. A load failure is reported in
 * two steps, recordFailMessage and then notifyLoadFailed, and that report goes through adCallback,
 * which destroy clears.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.kwad.sdk.api.KsScene;

import java.util.Map;

/**
 * The base of every ad wrapper: app code creates one for a position, calls load(), and once
 * AdCallback.onAdLoaded() has come, showAd(activity).
 */
public abstract class AdBaseController {
    public final Context context;
    public final AdRequest adRequest;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * Left non-final so destroy can null it; notifyLoadFailed checks for null, so after destroy a
     * load failure is dropped.
     */
    public AdCallback adCallback;
    public final AdContainer adContainer;
    public final String adBusinessId;
    public final String codeId;
    public final String tag;
    /** The request's sound mode: 0 keeps the SDK's setting, 1 mutes. */
    public final int soundMode;
    public final AdViewController adViewController;
    /** The bid's ad markup, when the ad is loaded for a won bid. */
    public String bidAdm;
    public String failMessage;
    public Map<String, Object> mediaExtraInfo;

    public AdBaseController(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdCallback adCallback, AdContainer adContainer, String adBusinessId) {
        this.context = context;
        this.adRequest = adRequest;
        this.positionConfigItem = positionConfigItem;
        this.adCallback = adCallback;
        this.adContainer = adContainer;
        this.adBusinessId = adBusinessId;
        // The constructor dereferences positionConfigItem here, so it must not be null.
        this.codeId = positionConfigItem.getCodeId();
        // For a subclass Foo with code id 123 the tag is Foo_123; an anonymous subclass has an
        // empty simple name, giving _123.
        this.tag = getClass().getSimpleName() + "_" + codeId;
        // A null request falls back to 0, which keeps the SDK's own sound setting.
        this.soundMode = adRequest == null ? 0 : adRequest.soundMode;
        this.adViewController = new AdViewController(positionConfigItem.getAdSource());
    }

    public abstract void load();

    public abstract void showAd(Activity activity);

    public String getBiddingToken() {
        return null;
    }

    /** The SDK's own material of the loaded ad. */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    public Object getSplashAd() {
        return null;
    }

    public AdSourceType getAdSourceType() {
        return null;
    }

    /**
     * Both defaults always answer true; a subclass overrides them to report its own state.
     */
    public boolean isValid() {
        return true;
    }

    public boolean isReady() {
        return true;
    }

    /** After destroy the wrapper reports nothing more. */
    public void destroy() {
        adCallback = null;
    }

    public void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    public void recordFailMessage(String message) {
        failMessage = message;
    }

    /** Reports the failed load, with the message recorded before. */
    public void notifyLoadFailed() {
        if (adCallback != null) {
            adCallback.onAdFailed(failMessage);
        }
    }

    public void notifyShowFailed(String message) {
        // Only records and logs; unlike notifyLoadFailed it calls no AdCallback method.
        recordFailMessage(message);
        AdLogger.error(tag, message);
    }

    /** Runs the task on the main thread: at once when called there. */
    public void runTask(Runnable task) {
        ThreadUtils.runOnUiThread(task);
    }

    public KsScene.Builder createSceneBuilder() {
        // Throws NumberFormatException when codeId is not a decimal long, for example empty or
        // containing letters.
        return new KsScene.Builder(Long.parseLong(codeId));
    }
}
