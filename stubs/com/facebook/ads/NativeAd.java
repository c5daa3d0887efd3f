// Stand-in for the Facebook Audience Network SDK (ads are not rebuilt here): a native ad whose texts the app binds into its own views.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends StandIn {
    private final List<View> registered = new ArrayList<>();

    /**
     * The context and placement ID are ignored.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdBodyText() {
        return texts[1];
    }

    public String getAdCallToAction() {
        return texts[2];
    }

    public boolean hasCallToAction() {
        return texts[2] != null;
    }

    /** The stand-in serves no social context. */
    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        // Always English, unlike the SDK, which gives this label in the device's language.
        return "Sponsored";
    }

    /** A click on any of the clickable views is reported to the listener as a click on the ad. */
    public void registerViewForInteraction(View adView, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(clicked -> listener.onAdClicked(this));
            registered.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }
}
