/*
 * Carries the privacy dialog's single yes-or-no answer back to LaunchHandler.start.
 */
package unnamed;

public interface PrivacyResultCallback {
    void onResult(boolean agreed);
}
