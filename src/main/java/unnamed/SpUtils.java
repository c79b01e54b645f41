/*
 * Forwards boolean and int reads and writes to utilcodex SPUtils' default instance; reads return
 * the given default when the key is absent. All keys share one preferences file, so each key must
 * be distinct across the app.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/** The app's stored values, kept in utilcodex's default SharedPreferences. */
public final class SpUtils {
    private SpUtils() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SPUtils.getInstance().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }
}
