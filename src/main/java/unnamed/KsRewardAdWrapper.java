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
    public String cacheKey;
    public ArrayList<String> extraKeys;
    public KsRewardVideoAd rewardVideoAd;

    public KsRewardAdWrapper(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdContainer adContanier, String str) {
        super(context, adRequest, positionConfigItem, adCallback, adContanier, str);
        this.cacheKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        ArrayList<String> arrayList = new ArrayList<>();
        this.extraKeys = arrayList;
        arrayList.add(StringDecoder.decode(""));
    }

    private void loadRewardVideo() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                AdLogger.error(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                KsRewardAdWrapper.this.recordFailMessage(i + StringDecoder.decode("") + str);
                KsRewardAdWrapper.this.notifyLoadFailed();
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsRewardAdWrapper.this.recordFailMessage(StringDecoder.decode(""));
                    KsRewardAdWrapper.this.notifyLoadFailed();
                    return;
                }
                KsRewardAdWrapper.this.rewardVideoAd = list.get(0);
                KsRewardAdWrapper ksRewardAdWrapper = KsRewardAdWrapper.this;
                ksRewardAdWrapper.setMediaExtraInfo(KsRewardAdWrapper.this.rewardVideoAd.getMediaExtraInfo());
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

    public void notifyVideoError(int i, String str) {
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            if (adCallback instanceof RewardAdListener) {
                ((RewardAdListener) adCallback).onVideoError(new AdErrorInfo(i, str));
                return;
            }
            adCallback.onAdShowFailed();
        }
    }

    @Override
    public void load() {
        runTask(() -> loadRewardVideo());
    }

    @Override
    public void showAd(Activity activity) {
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adViewController.setStatus(AdConfigManager.getInstance().getCurrentStatus());
                        KsRewardAdWrapper.this.adCallback.onAdClicked();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int i) {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + i);
                    if (i == 1) {
                        if (KsRewardAdWrapper.this.adCallback != null && (KsRewardAdWrapper.this.adCallback instanceof RewardAdListener)) {
                            ((RewardAdListener) KsRewardAdWrapper.this.adCallback).onExtraReward(new RewardVerifyEvent());
                            return;
                        }
                        return;
                    }
                    AdLogger.warn(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + i + StringDecoder.decode(""));
                }

                @Override
                public void onPageDismiss() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adViewController.setStatus(AdConfigManager.getInstance().getCurrentStatus());
                        KsRewardAdWrapper.this.adCallback.onPageDismissed();
                        KsRewardAdWrapper.this.adCallback.onAdClosed();
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {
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
                public void onVideoPlayError(int i, int i2) {
                    AdConfigManager.getInstance().consumeShow(KsRewardAdWrapper.this.cacheKey);
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode("") + i + StringDecoder.decode("") + i2);
                    KsRewardAdWrapper.this.notifyShowFailed(i + StringDecoder.decode("") + i2);
                    KsRewardAdWrapper.this.notifyVideoError(i, StringDecoder.decode("") + i2);
                }

                @Override
                public void onVideoPlayStart() {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    boolean consumed = AdConfigManager.getInstance().consumeShow(KsRewardAdWrapper.this.cacheKey);
                    KsRewardAdWrapper.this.adViewController.setShowConsumed(consumed);
                    boolean matched = AdConfigManager.getInstance().matches(StringDecoder.decode(""), KsRewardAdWrapper.this.adViewController.getAdSource());
                    KsRewardAdWrapper.this.adViewController.setMatched(matched);
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adCallback.onAdShowed();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long j) {
                    AdLogger.info(KsRewardAdWrapper.this.tag, StringDecoder.decode(""));
                    if (KsRewardAdWrapper.this.adCallback != null) {
                        KsRewardAdWrapper.this.adCallback.onSkippedVideo();
                    }
                }
            });
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 0 keeps the SDK's sound setting, 1 mutes the video
            int i = this.soundMode;
            if (i != 0) {
                build.setVideoSoundEnable(!(i == 1));
            }
            AdConfigManager.getInstance().registerShow(this.cacheKey, this.extraKeys);
            this.rewardVideoAd.showRewardVideoAd(activity, build);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    // Reads the SDK's internal AdInfo through reflection
    @Override
    public Object getAdInfo() throws Throwable {
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.rewardVideoAd);
        return adInfo;
    }
}
