// Stand-in for the AdBuddiz SDK's ad states, those of MRAID 2.0.
package com.purplebrain.adbuddiz.sdk.f;

public enum i {
    LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN
}
