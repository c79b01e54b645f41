/*
 * Keeps the privacy-consent flag in SharedPreferences through SpUtils, so it survives restarts;
 * isAgreed reads false until setAgreed(true) is called, which LaunchHandler.start does on
 * agreement.
 */
package unnamed;

public final class AppSettingsManager {
    private static final AppSettingsManager INSTANCE = new AppSettingsManager();

    private final Settings settings = new Settings();

    public static AppSettingsManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        /**
         * LaunchTest clears all preferences before each test, resetting this flag.
         */
        private static final String KEY_PRIVACY_AGREED = "key_privacy_agreed";

        public boolean isAgreed() {
            return SpUtils.getBoolean(KEY_PRIVACY_AGREED, false);
        }

        public void setAgreed(boolean agreed) {
            SpUtils.putBoolean(KEY_PRIVACY_AGREED, agreed);
        }
    }
}
