// Stand-in for the AdBuddiz SDK's VAST creative.
package com.purplebrain.adbuddiz.sdk.e.a;

public class i {
    /** When the impression is sent: an event name, "impression", "skipoffset" or a time offset. */
    public String f_3;
    /** The creative's skipoffset, a VAST offset, or null when it can't be skipped. */
    public String g;
}
