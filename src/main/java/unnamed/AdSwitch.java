/*
 * Holds one static, unsynchronized flag; setToastEnabled changes it for the whole process until
 * set again.
 */
package unnamed;

/** Debug switches of the ad core, all off unless the app turns them on. */
public final class AdSwitch {
    private static boolean toastEnabled;

    private AdSwitch() {
    }

    public static boolean isToastEnabled() {
        return toastEnabled;
    }

    public static void setToastEnabled(boolean enabled) {
        toastEnabled = enabled;
    }
}
