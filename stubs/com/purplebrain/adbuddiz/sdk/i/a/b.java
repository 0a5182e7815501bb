// Stand-in for the AdBuddiz SDK's error: a VAST offset that can't be parsed.
package com.purplebrain.adbuddiz.sdk.i.a;

public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
