package com.example.hindi.urdukeyboard_newamazone;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Advertisment {


    static Context context;
    private final String TAG = Advertisment.class.getSimpleName();

    private static Advertisment ourInstance = new Advertisment();

    public static Advertisment getInstance() {
        if (ourInstance == null) {
            ourInstance = new Advertisment();

        }
        return ourInstance;
    }

    public static boolean  falg = false;
    public static InterstitialAd interstitialAdfb1 = null;

    /**
     * This is also true while connecting, so a request made now can still fail. It is false when
     * there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * This does nothing while offline, and interstitialAdfb1 then keeps any earlier instance.
     * Online, the earlier instance is destroyed and replaced. Exceptions are only logged.
     */
    public static void LoadFaceBookInterstitial1(Context context) {

        try {
            if (isNetworkAvailable(context)) {
                if (interstitialAdfb1 != null)
                    interstitialAdfb1.destroy();
                interstitialAdfb1 = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");


                interstitialAdfb1.loadAd();
                interstitialAdfb1.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        // Reloading after dismissal keeps a fresh ad ready for the next
                        // displayInterstitial1 call.
                        if (interstitialAdfb1 != null)
                            interstitialAdfb1.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        // After an error, a new request is made at once on the same instance.
                        if (interstitialAdfb1 != null)
                            interstitialAdfb1.loadAd();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }
        } catch (Exception e) {

            Log.e("Mobileads", "fb excep:" + e);
        }
    }


    /**
     * This shows nothing unless an ad has finished loading.
     */
    public static void displayInterstitial1(Context context) {

        if (interstitialAdfb1 != null && interstitialAdfb1.isAdLoaded()) {
            interstitialAdfb1.show();
        }

    }

    public static  NativeAd nativeAd;

    /**
     * This destroys and replaces the shared nativeAd. The listener only logs, so callers pass
     * nativeAd to showNativeAd after it loads.
     */
    public static void loadNativeAd(Context context) {

        if (nativeAd != null)
            nativeAd.destroy();
        nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");


        // Set a listener to get notified on changes or when the native ad is clicked.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.i("***", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.i("***", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("***", "Native ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.i("***", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.i("***", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }


    public static  void showNativeAd(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {

        // The previous registration is released before the views are registered again for this ad.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container, in place of any ad view shown there before.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // The container is cleared first, so only one AdOptionsView stays in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take clicks. The media and icon views are passed
        // separately below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

}
