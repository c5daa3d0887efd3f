// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): loads native ads and hands each to its listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    /** Each served ad goes to the listener; with no fill nothing does. */
    public void loadAds(AdRequest adRequest, final int maxNumberOfAds) {
        // Unlike the SDK, every ad is the same served one, and a no fill tells nothing because the
        // builder takes no AdListener.
        StandIn.post(() -> {
            for (int i = 0; StandIn.served != null && i < maxNumberOfAds; i++) {
                listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(StandIn.served[0], StandIn.served[1], StandIn.served[2]));
            }
        });
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
