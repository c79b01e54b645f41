/*
 * Offers one shared Navigator through a singleton; its two public methods open the user agreement
 * and privacy policy by firing an ACTION_VIEW intent for a URL read from string resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.midaza.shortvideo.greathit.R;

public final class AppServices {
    private static final AppServices INSTANCE = new AppServices();

    private final Navigator navigator = new Navigator();

    public static AppServices get() {
        return INSTANCE;
    }

    public Navigator navigator() {
        return navigator;
    }

    /** Opens the app's web pages in a browser. */
    public static final class Navigator {
        public void openProto(Activity activity) {
            open(activity, R.string.user_agreement_url);
        }

        public void openPrivacy(Activity activity) {
            open(activity, R.string.privacy_policy_url);
        }

        private void open(Activity activity, int urlId) {
            // AboutTest checks exactly this action and this data for both About rows.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlId))));
        }
    }
}
