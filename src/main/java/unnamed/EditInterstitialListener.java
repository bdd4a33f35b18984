package unnamed;

import android.app.Activity;

/**
 * Listener of the editor's MAX interstitial.
 */
public class EditInterstitialListener extends MaxInterstitialListener {
    /**
     * Only logs load results, with EditInterstitialListener as the tag.
     */
    public EditInterstitialListener(Activity activity) {
        super(activity);
    }
}
