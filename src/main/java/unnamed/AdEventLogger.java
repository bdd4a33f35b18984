package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Shared part of the Audience Network listeners: logs each event of an ad that the activity
 * loads, under the listener's own name.
 */
public class AdEventLogger implements AdListener {
    public final Activity activity;

    public AdEventLogger(Activity activity) {
        this.activity = activity;
    }

    /**
     * The tag is the runtime subclass name, so each listener's logs stay apart; AlbumTest looks
     * them up by FullViewAdListener.
     */
    public void log(String event) {
        Log.d(getClass().getSimpleName(), event + " (" + activity.getClass().getSimpleName() + ")");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Loading failures are only logged; nothing is retried.
        log("ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        log("ad loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        log("ad clicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        log("ad impression");
    }
}
