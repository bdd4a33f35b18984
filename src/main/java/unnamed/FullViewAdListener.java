package unnamed;

import android.app.Activity;

/**
 * Listener of the album full view's interstitial.
 */
public class FullViewAdListener extends InterstitialAdListener {
    /**
     * Shows the interstitial once it loads and logs with this class name as the tag.
     */
    public FullViewAdListener(Activity activity) {
        super(activity);
    }
}
