/*
 * Created by AdBaseController with the position's ad source, which stays fixed; status,
 * showConsumed and matched start at 0 and false, the Java defaults, and are public as well as
 * settable.
 */
package unnamed;

/** One ad's show state: its status, whether its registered show was consumed and its source matched. */
public class AdViewController {
    public final String adSource;
    public int status;
    public boolean showConsumed;
    public boolean matched;

    public AdViewController(String adSource) {
        this.adSource = adSource;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShowConsumed(boolean showConsumed) {
        this.showConsumed = showConsumed;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }
}
