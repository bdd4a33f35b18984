// Stand-in for the Audience Network SDK, which no registry here serves: no ad ever fills.
package com.facebook.ads;

/** One load request of the stand-ins: the listener it reports to. */
public class LoadConfig<L extends AdListener> {
    public L listener;

    /** A load never fills here: it reports no fill to the listener. */
    public void fail(Ad ad) {
        if (listener != null) {
            listener.onError(ad, AdError.NO_FILL);
        }
    }
}
