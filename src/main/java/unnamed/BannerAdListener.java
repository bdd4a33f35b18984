package unnamed;

import android.app.Activity;

/**
 * Listener of the home grid's banner; the banner already sits in its container, so loading is all it needs.
 */
public class BannerAdListener extends AdEventLogger {
    /**
     * Adds nothing, so every event is only logged by AdEventLogger.
     */
    public BannerAdListener(Activity activity) {
        super(activity);
    }
}
