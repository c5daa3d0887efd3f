// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): the callbacks of a native ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
