// Stand-in for the AdBuddiz SDK's handler of the creative's MRAID requests.
package com.purplebrain.adbuddiz.sdk.f;

import android.net.Uri;

public interface f {
    /** Closes the ad. */
    void a();

    /** Opens a URL. */
    void a(Uri url);

    /** Plays a video. */
    void b(Uri uri);
}
