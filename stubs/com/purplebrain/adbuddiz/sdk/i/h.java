// Stand-in for the AdBuddiz SDK's skip offset helper.
package com.purplebrain.adbuddiz.sdk.i;

import com.purplebrain.adbuddiz.sdk.e.a.a.a;
import com.purplebrain.adbuddiz.sdk.e.a.i;
import com.purplebrain.adbuddiz.sdk.i.a.b;

public final class h {
    /**
     * The time in milliseconds left before the creative's skipoffset, skipOffset having passed,
     * or null when the creative has none.
     */
    public static Long a(i creative, a ad, Integer skipOffset) {
        if (creative.g == null) return null;
        try {
            return a_2.a(creative.g, com.purplebrain.adbuddiz.sdk.i.d.a.c(ad))
                    - (skipOffset != null ? skipOffset : 0);
        } catch (b e) {
            return null;
        }
    }
}
