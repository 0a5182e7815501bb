// Stand-in for the AdBuddiz SDK's MRAID event listener, told of what the ad web view does.
package com.purplebrain.adbuddiz.sdk.f;

public interface a {
    void a(String name, i state);

    void a(h event, Object... args);
}
