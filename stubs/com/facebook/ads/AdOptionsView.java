// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): the AdChoices badge of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * Ignores the ad, so it draws no AdChoices icon, unlike the SDK.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
