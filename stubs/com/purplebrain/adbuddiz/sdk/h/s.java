// Stand-in for the AdBuddiz SDK's error log.
package com.purplebrain.adbuddiz.sdk.h;

import android.util.Log;

public final class s {
    public static void a(String where, Throwable error) {
        Log.e("AdBuddiz", where + " failed", error);
    }
}
