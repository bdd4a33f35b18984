/*
 * Logs native ad events through AdEventLogger, adding one for when the ad's media finishes
 * downloading.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;

/**
 * Listener of the menu's native ad.
 */
public class NativeAdListener extends AdEventLogger implements com.facebook.ads.NativeAdListener {
    public NativeAdListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        log("native ad media downloaded");
    }
}
