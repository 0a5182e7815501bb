// Stand-in for the AdBuddiz SDK's entry point: no network and no screen of its own; it logs
// what the app asks for.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {
    private static String publisherKey;

    public static void setPublisherKey(String key) {
        publisherKey = key;
    }

    public static void cacheAds(Activity activity) {
        Log.i("AdBuddiz", "caching ads for " + publisherKey);
    }

    public static void showAd(Activity activity) {
        Log.i("AdBuddiz", "ad shown for " + publisherKey);
    }
}
