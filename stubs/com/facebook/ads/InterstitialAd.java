// Stand-in for the Audience Network SDK, which no registry here serves: no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    /**
     * Fails inside this call here, while the SDK reports the load later.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        config.fail(this);
    }

    /** Nothing has loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfig extends LoadConfig<InterstitialAdListener> {
    }

    public static class InterstitialLoadAdConfigBuilder extends InterstitialLoadAdConfig {
        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
