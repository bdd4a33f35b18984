package unnamed;

import android.app.Activity;

/**
 * Listener of the launch screen's native ad.
 */
public class SplashNativeAdListener extends NativeAdListener {
    /**
     * Same events as NativeAdListener, logged under this class name.
     */
    public SplashNativeAdListener(Activity activity) {
        super(activity);
    }
}
