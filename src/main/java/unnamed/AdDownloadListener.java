/*
 * Routes the CSJ SDK's download callbacks into AdLogger under the owning wrapper's tag, so
 * download lines sit beside that ad's other log lines. Progress and pauses log at debug level,
 * failure at warn, completion and install at info.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Logs each state of the download that an ad starts, under the ad's tag. */
public class AdDownloadListener implements TTAppDownloadListener {
    private final AdBaseController ad;

    public AdDownloadListener(AdBaseController ad) {
        this.ad = ad;
    }

    @Override
    public void onIdle() {
        AdLogger.debug(ad.tag, "download idle");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Prints bytes as current/total, e.g. 512000/2048000; fileName is not logged.
        AdLogger.debug(ad.tag, "downloading " + appName + ": " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AdLogger.debug(ad.tag, "download paused " + appName + ": " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Only the app name is logged here; both byte counts are dropped.
        AdLogger.warn(ad.tag, "download failed " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdLogger.info(ad.tag, "downloaded " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AdLogger.info(ad.tag, "installed " + appName);
    }
}
