/*
 * Returns Build.MODEL, the device's model name, whatever context is passed.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String model(Context context) {
        return Build.MODEL;
    }
}
