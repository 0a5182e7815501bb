// Stand-in for the AdBuddiz SDK's VAST ad.
package com.purplebrain.adbuddiz.sdk.e.a.a;

public class a {
    /** The ad's duration in milliseconds. */
    public long a;
}
