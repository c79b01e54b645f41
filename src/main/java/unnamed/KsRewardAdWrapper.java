/*
 * Adapts a reward-video ad from the KsAdSDK library to the app's AdBaseController contract. load
 * defers loadRewardVideo through runTask; a successful load keeps the first returned ad in
 * rewardVideoAd and reports onAdLoaded, while an error or empty result goes through
 * recordFailMessage and notifyLoadFailed. showAd only works after a successful load: it attaches a
 * listener that relays playback, click, reward and dismiss events to adCallback, registers
 * cacheKey with AdConfigManager and then starts playback. That listener consumes the registration
 * when playback starts or fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardAdWrapper extends AdBaseController {
    /**
     * Key under which each show is registered with and consumed from AdConfigManager; built once
     * per instance.
     */
    public String cacheKey;
    /**
     * Extra keys passed alongside cacheKey when a show is registered.
     */
    public ArrayList<String> extraKeys;
    /**
     * Set only by a successful load; stays null until then, so showAd does nothing and getAdInfo
     * throws before a load.
     */
    public KsRewardVideoAd rewardVideoAd;

    public KsRewardAdWrapper(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdContainer adContainer, String adBusinessId) {
        super(context, adRequest, positionConfigItem, adCallback, adContainer, adBusinessId);
        // Appending hashCode() gives each wrapper its own key, so two wrappers for the same
        // position type don't share a show registration.
        this.cacheKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        this.extraKeys = new ArrayList<>();
        this.extraKeys.add(StringDecoder.decode(""));
    }

    private void loadRewardVideo() {
        // The scene comes from createSceneBuilder, so request settings are set there and not in
        // this method.
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the SDK error and also stores it as "code + separator + message" so the
                // failure reason is kept before listeners hear of it.
                AdLogger.error(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                KsRewardAdWrapper.this.recordFailMessage(code + StringDecoder.decode("") + message);
                KsRewardAdWrapper.this.notifyLoadFailed();
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                // A null list, an empty list and a null first entry all count as a failed load;
                // only the first ad is ever used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsRewardAdWrapper.this.recordFailMessage(StringDecoder.decode(""));
                    KsRewardAdWrapper.this.notifyLoadFailed();
                    return;
                }
                KsRewardAdWrapper.this.rewardVideoAd = list.get(0);
                // Media extra info is stored before onAdLoaded fires, so a listener reacting to
                // the load can already read it.
                KsRewardAdWrapper.this.setMediaExtraInfo(KsRewardAdWrapper.this.rewardVideoAd.getMediaExtraInfo());
                if (KsRewardAdWrapper.this.adCallback != null) {
                    KsRewardAdWrapper.this.adCallback.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }
        });
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * A RewardAdListener receives the detailed code and message; any other callback only gets
     * onAdShowFailed, and a null callback gets nothing.
     */
    public void notifyVideoError(int code, String message) {
        if (adCallback != null) {
            if (adCallback instanceof RewardAdListener) {
                ((RewardAdListener) adCallback).onVideoError(new AdErrorInfo(code, message));
                return;
            }
            adCallback.onAdShowFailed();
        }
    }

    @Override
    public void load() {
        // Loading runs through runTask rather than directly, so when it executes depends on that
        // base-class method.
        runTask(() -> loadRewardVideo());
    }

    @Override
    public void showAd(Activity activity) {
        // If no ad is loaded, the ad is no longer enabled, or activity is null, the call returns
        // without playing and without firing any callback.
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        // The status is copied only when a callback exists, just before the click
                        // is reported.
                        KsRewardAdWrapper.this.adViewController.setStatus(AdConfigManager.getInstance().getCurrentStatus());
                        KsRewardAdWrapper.this.adCallback.onAdClicked();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int extraRewardType) {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + extraRewardType);
                    // Only extra reward type 1 is forwarded, and only to a RewardAdListener; every
                    // other type is logged as a warning and dropped.
                    if (extraRewardType == 1) {
                        if (KsRewardAdWrapper.this.adCallback != null && (KsRewardAdWrapper.this.adCallback instanceof RewardAdListener)) {
                            ((RewardAdListener) KsRewardAdWrapper.this.adCallback).onExtraReward(new RewardVerifyEvent());
                            return;
                        }
                        return;
                    }
                    AdLogger.warn(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + extraRewardType + StringDecoder.decode(""));
                }

                @Override
                public void onPageDismiss() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        // onPageDismissed is fired before onAdClosed, so listeners see the page
                        // close first.
                        KsRewardAdWrapper.this.adViewController.setStatus(AdConfigManager.getInstance().getCurrentStatus());
                        KsRewardAdWrapper.this.adCallback.onPageDismissed();
                        KsRewardAdWrapper.this.adCallback.onAdClosed();
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                }

                @Override
                public void onRewardVerify() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adCallback.onRewardVerified();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adCallback.onVideoFinished();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Consuming here as well as on play start means the registration made in
                    // showAd is cleared even when playback fails.
                    AdConfigManager.getInstance().consumeShow(KsRewardAdWrapper.this.cacheKey);
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    KsRewardAdWrapper.this.notifyShowFailed(code + StringDecoder.decode("") + extra);
                    // A plain callback can hear of this failure twice: once through
                    // notifyShowFailed and again through onAdShowFailed in notifyVideoError.
                    KsRewardAdWrapper.this.notifyVideoError(code, StringDecoder.decode("") + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    // Relies on registerShow having run in showAd before playback; the result is
                    // kept on adViewController for later use.
                    boolean consumed = AdConfigManager.getInstance().consumeShow(KsRewardAdWrapper.this.cacheKey);
                    KsRewardAdWrapper.this.adViewController.setShowConsumed(consumed);
                    boolean matched = AdConfigManager.getInstance().matches(StringDecoder.decode(""), KsRewardAdWrapper.this.adViewController.getAdSource());
                    KsRewardAdWrapper.this.adViewController.setMatched(matched);
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adCallback.onAdShowed();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adCallback.onSkippedVideo();
                    }
                }
            });
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK's sound setting, 1 mutes the video
            if (this.soundMode != 0) {
                // Any value other than 0 and 1 enables sound, e.g. soundMode 2 gives
                // setVideoSoundEnable(true).
                playConfig.setVideoSoundEnable(this.soundMode != 1);
            }
            // Registration must happen before showRewardVideoAd, because the play start and play
            // error callbacks consume this key.
            AdConfigManager.getInstance().registerShow(this.cacheKey, this.extraKeys);
            this.rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Reads the SDK's internal AdInfo through reflection
    @Override
    public Object getAdInfo() throws Throwable {
        // getDeclaredField only searches the ad's runtime class, not its superclasses, so a
        // missing field throws NoSuchFieldException; a null rewardVideoAd throws
        // NullPointerException, and a field of another type fails the AdInfo cast.
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(this.rewardVideoAd);
    }
}
