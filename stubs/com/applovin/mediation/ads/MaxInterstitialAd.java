// Stand-in for the AppLovin MAX SDK, which no registry here serves: no ad ever fills.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    public final String adUnitId;
    public MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails inside this call here, while the SDK reports the load result later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new MaxError(204, "No fill"));
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    /** Drops the listener, so it and what it holds can be freed. */
    public void destroy() {
        listener = null;
    }
}
