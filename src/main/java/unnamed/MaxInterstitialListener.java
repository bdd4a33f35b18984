package unnamed;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Listener of the menu's MAX interstitial; the menu shows it on a tap once it is ready.
 */
public class MaxInterstitialListener implements MaxAdListener {
    public final Activity activity;

    public MaxInterstitialListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Only logs; the caller shows the ad once it is ready.
        Log.d(getClass().getSimpleName(), "interstitial loaded");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // The ad unit id in the message tells which unit failed.
        Log.d(getClass().getSimpleName(), "interstitial " + adUnitId + " failed to load: " + error.getMessage());
    }
}
