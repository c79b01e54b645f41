/*
 * One process-wide registry keyed by string: each registered show can be consumed at most once,
 * and the status is derived from whether any remain. Every method that touches the map is
 * synchronized on the instance.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the shows that wrappers register until the SDK starts them. */
public final class AdConfigManager {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_SHOW_PENDING = 1;
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private final Map<String, List<String>> pendingShows = new HashMap<>();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerShow(String key, List<String> extraKeys) {
        // Registering a key again replaces its list; a null list makes consumeShow return false,
        // yet the entry still counts as pending.
        pendingShows.put(key, extraKeys);
    }

    /** True once for a registered show, false after that and for one never registered. */
    public synchronized boolean consumeShow(String key) {
        return pendingShows.remove(key) != null;
    }

    public boolean matches(String name, String source) {
        return TextUtils.equals(name, source);
    }

    public synchronized int getCurrentStatus() {
        return pendingShows.isEmpty() ? STATUS_IDLE : STATUS_SHOW_PENDING;
    }
}
