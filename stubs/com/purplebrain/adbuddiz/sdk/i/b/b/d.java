// Stand-in for the AdBuddiz SDK's video player event.
package com.purplebrain.adbuddiz.sdk.i.b.b;

public class d {
    /** The event's name, as VAST tracking events give it. */
    public String w;
}
