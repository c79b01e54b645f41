/*
 * Implementers must handle every AdCallback event too, as the interface gives no defaults.
 */
package unnamed;

/** An AdCallback that also hears a reward video's play error and extra reward. */
public interface RewardAdListener extends AdCallback {
    void onVideoError(AdErrorInfo error);

    void onExtraReward(RewardVerifyEvent event);
}
