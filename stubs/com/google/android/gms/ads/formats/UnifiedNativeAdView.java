// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the view a native ad is bound into; the stand-in tracks no clicks or impressions.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setCallToActionView(View view) {
    }

    /**
     * Binds nothing, unlike the SDK, which registers the ad with this view.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
