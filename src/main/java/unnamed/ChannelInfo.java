/*
 * Reads string values from the application's manifest meta-data; channel and channelCode are fixed
 * keys over metaData, which ActivityChannel also uses. Every failure path gives an empty string,
 * never null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The build's channel, read from the application's meta-data in the manifest. */
public final class ChannelInfo {
    private ChannelInfo() {
    }

    public static String channel(Context context) {
        return metaData(context, "CHANNEL");
    }

    public static String channelCode(Context context) {
        return metaData(context, "CHANNEL_CODE");
    }

    /** A value aapt typed as a number comes back as its text; a missing one as "". */
    static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, so, for example, a missing CHANNEL
            // yields "" instead of throwing.
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
