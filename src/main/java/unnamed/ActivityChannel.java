/*
 * Reads ACTIVITY_CHANNEL from manifest meta-data through the global Utils app context; a missing
 * entry gives an empty string.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/** The activity (campaign) channel of this build. */
public final class ActivityChannel {
    private ActivityChannel() {
    }

    public static String get() {
        return ChannelInfo.metaData(Utils.getApp(), "ACTIVITY_CHANNEL");
    }
}
