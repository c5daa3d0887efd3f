// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the one call a test makes to serve an ad; else every load answers no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    static final int ERROR_CODE_NO_FILL = 3;

    /** Headline, body and call to action of the ad that loads serve, or null: no fill. */
    static String[] served;

    private StandIn() {
    }

    /**
     * For tests only: every later load serves an ad with these texts (callToAction may be null).
     * A null headline makes loads answer no fill again.
     */
    public static void serve(String headline, String body, String callToAction) {
        served = headline == null ? null : new String[]{headline, body, callToAction};
    }

    /** Answers arrive on the main looper, as from the network. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static void answer(AdListener listener) {
        if (listener == null) {
            return;
        }
        if (served != null) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
