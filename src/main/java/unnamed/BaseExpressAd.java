/*
 * Layers CSJ SDK plumbing on AdBaseController: a TTAdNative created on demand and a default AdSlot
 * built from the code id and any bid markup.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The base of the CSJ SDK's ads. */
public abstract class BaseExpressAd extends AdBaseController {
    private TTAdNative adNative;

    public BaseExpressAd(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdCallback adCallback, AdContainer adContainer, String adBusinessId) {
        super(context, adRequest, positionConfigItem, adCallback, adContainer, adBusinessId);
    }

    public TTAdNative getAdNative() {
        // Created on the first call from this wrapper's context, then reused for every later
        // request.
        if (adNative == null) {
            adNative = TTAdSdk.getAdManager().createAdNative(context);
        }
        return adNative;
    }

    /** The full-screen slot of the position's code id. */
    public AdSlot buildDefaultAdSlot() {
        // Requests 1080 by 1920 images, a portrait full-screen size.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920);
        // A null or empty bidAdm leaves this an ordinary request with no bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the defaults are set, so a subclass can override the size or code id set
        // above.
        customizeSlot(builder);
        return builder.build();
    }

    /** Lets a subclass adjust the slot before it is built. */
    public void customizeSlot(AdSlot.Builder builder) {
    }
}
