// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the SDK's start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** The stand-in has no network to reach, so there is nothing to start. */
    public static void initialize(Context context) {
    }
}
