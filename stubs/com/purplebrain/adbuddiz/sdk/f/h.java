// Stand-in for the AdBuddiz SDK's MRAID events.
package com.purplebrain.adbuddiz.sdk.f;

public enum h {
    STATE_CHANGE, ERROR
}
