// Stand-in for the AdBuddiz SDK's ad settings: it sends no tracking request and logs its URL.
package com.purplebrain.adbuddiz.sdk.a;

import android.util.Log;

import com.purplebrain.adbuddiz.sdk.e.a.i;

public class l {
    public void a(i creative, String trackingUrl) {
        Log.i("AdBuddiz", "impression tracked: " + trackingUrl);
    }
}
