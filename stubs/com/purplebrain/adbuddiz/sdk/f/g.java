// Stand-in for the AdBuddiz SDK's listener of the ad web view's page loads.
package com.purplebrain.adbuddiz.sdk.f;

public interface g {
    /** A resource was loaded. */
    void a();

    /** The page finished loading. */
    void b();
}
