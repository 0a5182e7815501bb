// Stand-in for the AdBuddiz SDK type that the impression helper holds in a_3.
package com.purplebrain.adbuddiz.sdk.i;

public interface c_2 {
}
