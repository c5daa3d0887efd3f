// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): the base of its ads, and the one call a test makes to serve an ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class StandIn implements Ad {
    /** Advertiser name, body and call to action of the ad that loads serve, or null: no fill. */
    static String[] served;

    AdListener listener;
    /** The texts of the loaded ad, or null while none is loaded. */
    String[] texts;

    /**
     * For tests only: every later load serves an ad with these texts (callToAction may be null).
     * A null advertiser makes loads answer no fill again.
     */
    public static void serve(String advertiser, String body, String callToAction) {
        served = advertiser == null ? null : new String[]{advertiser, body, callToAction};
    }

    /** Answers arrive on the main looper, as from the network, to the listener set by then. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Tells the listener, if any, whether the served ad loaded or there was no fill. */
    static void answer(AdListener listener, Ad ad) {
        if (listener == null) {
            return;
        }
        if (served != null) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, AdError.NO_FILL);
        }
    }

    /**
     * Unlike the SDK, this never reaches the network: it serves whatever serve() set when the
     * posted answer runs.
     */
    public void loadAd() {
        post(() -> {
            texts = served;
            answer(listener, this);
        });
    }

    public boolean isAdLoaded() {
        return texts != null;
    }

    /** Releases the ad: its listener hears nothing more, and it is no longer loaded. */
    public void destroy() {
        listener = null;
        texts = null;
    }
}
