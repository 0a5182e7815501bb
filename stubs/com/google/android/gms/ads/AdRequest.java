// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): that library is not
// served by a reachable registry. A request carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
