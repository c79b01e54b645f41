/*
 * Keeps one process-wide splash view and a ready flag. attachClickEye records the view;
 * prepareClickEye accepts only that same view, wraps it in a FrameLayout sized in dp and adds it
 * at the container's bottom-end corner; release clears both fields.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The splash click-eye: once the SDK is ready, the splash view moves out of the full screen into a
 * small window in the corner of the container.
 */
public final class ClickEyeManager {
    public static final int ERROR_NOT_ATTACHED = 1;
    private static final float WINDOW_WIDTH_DP = 100f;
    private static final float WINDOW_HEIGHT_DP = 178f;
    private static final ClickEyeManager INSTANCE = new ClickEyeManager();

    private View splashView;
    private boolean readyToShow;

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void attachClickEye(CSJSplashAd ad, View splashView, View decorView) {
        this.splashView = splashView;
    }

    public void setReadyToShow(boolean readyToShow) {
        this.readyToShow = readyToShow;
    }

    public boolean isReady() {
        return readyToShow;
    }

    public void prepareClickEye(View view, ViewGroup container, ClickEyeCallback callback) {
        // An identity check: any other view, or any view before attach or after release, fails
        // with ERROR_NOT_ATTACHED and changes nothing.
        if (splashView == null || view != splashView) {
            callback.onFail(ERROR_NOT_ATTACHED);
            return;
        }
        // A view may have only one parent, so it must leave the splash layout before addView,
        // which would otherwise throw.
        AdViewUtils.removeFromParent(view);
        FrameLayout window = new FrameLayout(container.getContext());
        window.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // At density 3, 100 by 178 dp becomes 300 by 534 px; the gravity applies only when the
        // container is a FrameLayout.
        container.addView(window, new FrameLayout.LayoutParams(DensityUtils.dp2px(WINDOW_WIDTH_DP),
                DensityUtils.dp2px(WINDOW_HEIGHT_DP), Gravity.BOTTOM | Gravity.END));
        callback.onShow();
    }

    public void release() {
        splashView = null;
        readyToShow = false;
    }

    public interface ClickEyeCallback {
        void onShow();

        void onFail(int error);
    }
}
