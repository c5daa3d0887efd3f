// Stand-in for the Google Mobile Ads SDK (ads are not rebuilt here): the banner sizes, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** As wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize(-1);

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width; the SDK also works out a height.
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
