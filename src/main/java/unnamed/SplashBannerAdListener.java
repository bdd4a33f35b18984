package unnamed;

import android.app.Activity;

/**
 * Listener of the menu's banner; the banner already sits in its container, so loading is all it needs.
 */
public class SplashBannerAdListener extends AdEventLogger {
    /**
     * Logging only; the tag SplashBannerAdListener keeps its events apart.
     */
    public SplashBannerAdListener(Activity activity) {
        super(activity);
    }
}
