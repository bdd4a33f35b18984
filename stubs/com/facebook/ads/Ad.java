// Stand-in for the Audience Network SDK, which no registry here serves: no ad ever fills.
package com.facebook.ads;

public interface Ad {
    /** No ad has loaded, so there is nothing to release. */
    default void destroy() {
    }
}
