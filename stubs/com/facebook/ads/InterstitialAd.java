// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): a full-screen ad; show() reports it displayed, then dismissed as a user would.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StandIn {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        texts = null;
        // Unlike the SDK, dismissal follows display in the same posted task, with no user closing
        // the ad.
        post(() -> {
            InterstitialAdListener interstitialListener = (InterstitialAdListener) listener;
            interstitialListener.onInterstitialDisplayed(this);
            interstitialListener.onInterstitialDismissed(this);
        });
        return true;
    }
}
