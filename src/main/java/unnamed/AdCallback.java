/*
 * Lists every load, show, click, close and reward event a wrapper can report; AdBaseController
 * itself calls only onAdFailed.
 */
package unnamed;

/** What an ad wrapper reports to the app. */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onAdHide();

    void onPageDismissed();

    void onRewardVerified();

    void onVideoFinished();

    void onSkippedVideo();

    void onAdShowFailed();
}
