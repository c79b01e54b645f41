/*
 * Wraps android.util.Log with one static method per level, so ad code logs through a single place
 * with tag and message.
 */
package unnamed;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
