/*
 * Subclasses supply the consent check, the dialog and the ad load; start alone calls them, in
 * order.
 */
package unnamed;

/**
 * The launch flow: an agreed user goes straight on to the ad; otherwise the privacy dialog asks first.
 */
public abstract class LaunchHandler {

    public abstract void loadAd();

    public abstract void onPrivacyResult(boolean result);

    public abstract void showBusinessPrivacyDialog(PrivacyResultCallback callback);

    public abstract boolean isPrivacyAgreed();

    public void start() {
        if (isPrivacyAgreed()) {
            loadAd();
            return;
        }
        showBusinessPrivacyDialog(agreed -> {
            if (agreed) {
                // Stored before onPrivacyResult and loadAd run, so they already see the agreement;
                // a refusal stores nothing, and the dialog comes back on the next start.
                AppSettingsManager.getInstance().getSettings().setAgreed(true);
            }
            onPrivacyResult(agreed);
            if (agreed) {
                loadAd();
            }
        });
    }
}
