// Stand-in for the Audience Network SDK, which no registry here serves: no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public NativeLoadAdConfigBuilder buildLoadAdConfig() {
        return new NativeLoadAdConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        // Reports no fill at once, whereas the real SDK requests an ad from the network.
        config.fail(this);
    }

    public static class NativeLoadAdConfig extends LoadConfig<NativeAdListener> {
    }

    public static class NativeLoadAdConfigBuilder extends NativeLoadAdConfig {
        public NativeLoadAdConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
