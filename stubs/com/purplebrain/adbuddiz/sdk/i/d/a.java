// Stand-in for the AdBuddiz SDK's VAST helpers.
package com.purplebrain.adbuddiz.sdk.i.d;

public final class a {
    /** The ad's duration in milliseconds. */
    public static long c(com.purplebrain.adbuddiz.sdk.e.a.a.a ad) {
        return ad.a;
    }
}
