package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

/**
 * Listener of an Audience Network interstitial: shows it as soon as it has loaded.
 */
public class InterstitialAdListener extends AdEventLogger implements com.facebook.ads.InterstitialAdListener {
    public InterstitialAdListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Logs, then shows at once. The cast holds only when this listener belongs to an
        // InterstitialAd.
        super.onAdLoaded(ad);
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        log("interstitial displayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        log("interstitial dismissed");
    }
}
