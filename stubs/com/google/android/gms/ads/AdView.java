// Stand-in for Google Mobile Ads' banner view: it keeps the banner's place in the layout, fetches
// nothing and logs each load it is asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdMob", "banner ad requested");
    }
}
