/*
 * Takes the density from Resources.getSystem, so neither method needs a Context.
 */
package unnamed;

import android.content.res.Resources;

/** dp and px by the system density, rounded to the nearest whole number. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * Adds 0.5 before truncating: 10 dp at density 2.625 is 26.25 + 0.5, which truncates to 26.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
