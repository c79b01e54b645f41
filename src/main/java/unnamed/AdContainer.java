/*
 * Carries a container view and a click-eye flag, both fixed at construction and only read
 * afterwards.
 */
package unnamed;

import android.view.ViewGroup;

/** The ViewGroup that an ad shows in. */
public class AdContainer {
    private final ViewGroup containerView;
    private final boolean clickEyeEnabled;

    public AdContainer(ViewGroup containerView, boolean clickEyeEnabled) {
        this.containerView = containerView;
        this.clickEyeEnabled = clickEyeEnabled;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public boolean isClickEyeEnabled() {
        return clickEyeEnabled;
    }
}
