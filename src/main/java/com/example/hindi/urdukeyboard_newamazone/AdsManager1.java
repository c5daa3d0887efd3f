/*
 * Loads and shows AdMob and Facebook Audience Network ads for one activity: banners, interstitials
 * and native ads, passing each SDK callback on to caller-supplied callbacks or an
 * AdActionListener. It has two interstitial paths. loadInterstialAd keeps its own AdMob instance
 * and reports through Consumers. loadInterstitial tries Facebook first when priority is true and
 * falls back to AdMob on a Facebook error, and showInterstitialAd then shows whichever of those
 * two is loaded. loadBanner picks between a Facebook banner and an AdMob adaptive banner in the
 * same way. Native ads come from AdLoader, and callers may keep them in the int-keyed cache.
 */
package com.example.hindi.urdukeyboard_newamazone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.core.util.Consumer;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdsManager1 {

    /**
     * Shared by getInstance and replaced whenever a different activity asks, so all state below
     * belongs to the most recent activity.
     */
    private static AdsManager1 adsManager;

    /**
     * showInterstitialAd calls onDone(true) right after it calls show on a loaded ad, and
     * onDone(false) when neither network has one loaded.
     */
    public interface AdDisplayed {
        void onDone(boolean canShow);
    }

    /**
     * Events from both networks are mapped onto these methods. Facebook display and AdMob open
     * both go to onAdOpenedOrDisplayed. Only a Facebook interstitial error calls onAdError, while
     * AdMob load failures and setup exceptions call onAdFailed.
     */
    public interface AdActionListener {

        void onAdLoaded();

        void onAdClosed();


        void onAdFailed();


        void onAdError();

        /**
         * When ad is opened or if a dialog box opens due to ad
         */
        void onAdOpenedOrDisplayed();

        void onAdClicked();

    }


    /**
     * AdMob banner views and the adaptive size use this activity, not the Context passed to the
     * banner methods.
     */
    private final Activity activity;
    private final String bannerId;
    private final String interestialId;
    /**
     * Holds native ads under caller-chosen int keys. The 5 is only an initial capacity and the
     * array grows as needed.
     */
    private SparseArray<UnifiedNativeAd> cachedAds = new SparseArray<>(5);

    public String getBannerId() {
        return bannerId;
    }

    private InterstitialAd interstialad;

    /**
     * Ad unit ids are read once from string resources. MobileAds.initialize runs for every new
     * instance, so it runs again each time getInstance switches activity.
     */
    public AdsManager1(Activity activity) {
        this.activity = activity;
        Resources resources = activity.getResources();
        bannerId = resources.getString(R.string.amzn_banner_on_keyboard);
        interestialId = resources.getString(R.string.amzn_ad_interstitial);
        MobileAds.initialize(activity);
    }

    /**
     * The instance is kept for the activity that asked last. Another activity, such as one
     * recreated on rotation, gets a new instance, so the earlier activity is not kept.
     */
    public static AdsManager1 getInstance(Activity activity) {
        if (adsManager == null || adsManager.activity != activity) {
            adsManager = new AdsManager1(activity);
        }
        return adsManager;
    }

    /**
     * The listener is set before loadAd, so the result of this load reaches the callbacks. Any
     * callback may be null and is then skipped; adLoadFailed receives the AdMob integer error
     * code.
     */
    public void loadBannerAd(com.google.android.gms.ads.AdView adView, final Runnable adLoaded,
                             final Consumer<Integer> adLoadFailed,
                             final Runnable onAdOpened, final Runnable onAdLeftApplication,
                             final Runnable onAdClosed) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adLoaded != null)
                    adLoaded.run();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (adLoadFailed != null)
                    adLoadFailed.accept(errorCode);
            }

            @Override
            public void onAdOpened() {
                if (onAdOpened != null)
                    onAdOpened.run();
            }

            @Override
            public void onAdLeftApplication() {
                if (onAdLeftApplication != null)
                    onAdLeftApplication.run();
            }

            @Override
            public void onAdClosed() {
                if (onAdClosed != null)
                    onAdClosed.run();
            }

        });
        adView.loadAd(adRequest);
    }

    /**
     * Loads with every callback null, so events are not reported to the caller.
     */
    public void loadBannerAd(com.google.android.gms.ads.AdView adView) {
        loadBannerAd(adView, null, null, null, null, null);
    }


    public void loadBannerAd(com.google.android.gms.ads.AdView adView, final Runnable adLoaded) {
        loadBannerAd(adView, adLoaded, null, null, null, null);
    }

    /**
     * adFailedToLoad is also passed as onAdClosed, so it receives error codes on failure and
     * 999999 on close; callers tell the two apart by value.
     */
    public void loadInterstialAd(Context cxt, Consumer<Object> adLoaded, Consumer<Object> adFailedToLoad) {
        loadInterstialAd(cxt, adLoaded, adFailedToLoad, null, null, adFailedToLoad);
    }

    /**
     * adLoaded receives the interstialad instance itself, so the caller can call show on it once
     * it has loaded.
     */
    public void loadInterstialAd(Context cxt, final Consumer<Object> adLoaded,
                                 final Consumer<Object> adLoadFailed,
                                 final Runnable onAdOpened,
                                 final Runnable onAdLeftApplication,
                                 final Consumer<Object> onAdClosed) {
        if (interstialad == null || cxt!=null) {
            System.out.println("xray: interstitial was Null ");
            interstialad = new InterstitialAd(cxt);
            interstialad.setAdUnitId(interestialId);
        }
        // Each call installs a new listener, so callbacks from an earlier call stop receiving
        // events for this instance.
        interstialad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                System.out.println("xray: adLoaded");
                if (adLoaded != null)
                    adLoaded.accept(interstialad);
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("xray: ad failed loaded with code " + errorCode);
                if (adLoadFailed != null)
                    adLoadFailed.accept(errorCode);
            }

            @Override
            public void onAdOpened() {
                if (onAdOpened != null)
                    onAdOpened.run();
            }

            @Override
            public void onAdLeftApplication() {
                if (onAdLeftApplication != null)
                    onAdLeftApplication.run();
            }

            @Override
            public void onAdClosed() {
                // 999999 is a fixed marker for "closed", kept apart from the integer error codes
                // sent to adLoadFailed.
                if (onAdClosed != null)
                    onAdClosed.accept(999999);
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        interstialad.loadAd(request);
    }

    /**
     * id is a string resource id whose value is used as the ad unit id. choicesPlacement goes
     * straight to the AdChoices placement, and the listener is called for the loaded ad.
     */
    public void loadNativeAd(Context cxt, int id, int choicesPlacement, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        AdLoader.Builder builder = new AdLoader.Builder(cxt, cxt.getString(id));
        builder.forUnifiedNativeAd(listener);
        // Methods in the NativeAdOptions.Builder class can be
        // used here to specify individual options settings.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                .setAdChoicesPlacement(choicesPlacement)
                .build());
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same setup, but loadAds asks for adsCount ads in one request, and the listener is called
     * once per ad delivered.
     */
    public void loadNativeAd(Context cxt, int id, int choicesPlacement, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener, int adsCount) {
        AdLoader.Builder builder = new AdLoader.Builder(cxt, cxt.getString(id));
        builder.forUnifiedNativeAd(listener);
        // Methods in the NativeAdOptions.Builder class can be
        // used here to specify individual options settings.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                .setAdChoicesPlacement(choicesPlacement)
                .build());
        AdLoader adLoader = builder.build();
        adLoader.loadAds(new AdRequest.Builder().build(), adsCount);
    }

    /**
     * Clearing only drops the references; destroy is not called on the cached ads here.
     */
    public void destroyNativeAdCache() {
        try {
            cachedAds.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An ad already stored under the same id is replaced.
     */
    public void addAd(int id, UnifiedNativeAd ad) {
        cachedAds.put(id, ad);
        System.out.println("$$sl : put key is " + id);
    }

    public void removeAd(int id) {
        cachedAds.remove(id);
        System.out.println("$$sl : remove key is " + id);
    }

    /**
     * Returns null when nothing is stored under id, for example after removeAd(id) or
     * destroyNativeAdCache.
     */
    public UnifiedNativeAd getAd(int id) {
        System.out.println("$$sl : get Ad for key is " + id);
        return cachedAds.get(id);
    }


    //..............................................Facebook Code..................................................


    private com.facebook.ads.InterstitialAd interstitialAdFb;
    /**
     * AdMob instance for the loadInterstitial path, separate from interstialad. showInterstitialAd
     * checks only this one and interstitialAdFb.
     */
    private InterstitialAd interstitialAd;

    private boolean autoShow;
    private AdView adViewFb;



    // Default listener that only logs the ad events
    AdActionListener adListener = new AdActionListener() {
        @Override
        public void onAdClosed() {
            Log.d("ad_status", "Ad losed");
        }

        @Override
        public void onAdOpenedOrDisplayed() {
            Log.d("ad_status", "Ad Displayed");
        }

        @Override
        public void onAdFailed() {
            Log.d("ad_status", "Ad Failed");
        }

        @Override
        public void onAdClicked() {
            Log.d("ad_status", "Ad Clicked");
        }

        @Override
        public void onAdError() {
            Log.d("ad_status", "Ad Loading error");
        }

        @Override
        public void onAdLoaded() {
            Log.d("ad_status", "Ad loaded");
        }
    };


    //...................................Interstitial Manager......................................



    public void loadInterstitial(String admobAdId, String fbAdId, final Context context, AdActionListener adActionListener, Boolean priority) {

        // Empty ids fall back to the resource ids. The ids must not be null, since isEmpty is
        // called on them.
        if (fbAdId.isEmpty()) {
            fbAdId = context.getResources().getString(R.string.ad_fb_interstitial);
        }
        if (admobAdId.isEmpty()) {
            admobAdId = context.getResources().getString(R.string.amzn_ad_interstitial);
        }
        Log.d("ads_status", "Priority for Facebook status " + priority);
        // priority is unboxed here, so a null Boolean throws NullPointerException. true means
        // Facebook first with AdMob as the fallback, and false means AdMob only.
        if (priority) {
            loadInterstitialFb(admobAdId, fbAdId, context, adActionListener);
        } else {
            interstitialAddLoad(admobAdId, context, adActionListener);
        }

    }


    /**
     * Replaces interstitialAdFb each call. admobAdId and context are kept for onError so the AdMob
     * fallback can start from inside the callback.
     */
    private void loadInterstitialFb(final String admobAdId, final String fbAdId, final Context context, final AdActionListener adActionListener) {
        interstitialAdFb =  new com.facebook.ads.InterstitialAd(context, fbAdId);
        interstitialAdFb.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

                adActionListener.onAdOpenedOrDisplayed();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


                adActionListener.onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // The error is reported before the AdMob load starts, so the listener may get
                // onAdError followed by AdMob events. interstitialAdFb stays unloaded, and
                // showInterstitialAd therefore moves on to the AdMob ad.
                adActionListener.onAdError();

                //Load Admob interstitial
                interstitialAddLoad(admobAdId, context, adActionListener);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                adActionListener.onAdLoaded();
            }
            @Override
            public void onAdClicked(Ad ad) {
                adActionListener.onAdClicked();
            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdFb.loadAd();

    }

    /**
     * Each call replaces interstitialAd, and a null listener fails on the first callback.
     */
    private void interstitialAddLoad(String admobAdId, final Context context, final AdActionListener adActionListener) {

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(admobAdId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                adActionListener.onAdLoaded();
                Log.d("ads_status", "Admob loaded ");
            }

            @Override
            public void onAdClosed() {
                Log.d("ads_status", "Admob closed ");
                adActionListener.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.d("ads_status", "Admob clicked ");
                adActionListener.onAdClicked();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                Log.d("ads_status", "Admob Failed ");
                adActionListener.onAdFailed();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d("ads_status", "Admob Opened ");
                adActionListener.onAdOpenedOrDisplayed();
            }
        });


        // requestNewInterstitial dereferences interstitialAd, which the assignment above
        // guarantees is set.
        requestNewInterstitial();

    }

    /**
     * Facebook is checked first. If both networks have an ad loaded, only the Facebook one is
     * shown and the AdMob ad stays loaded for a later call.
     */
    public void showInterstitialAd(AdDisplayed adDisplayed) {
        if (interstitialAdFb != null && interstitialAdFb.isAdLoaded()) {
            interstitialAdFb.show();
            adDisplayed.onDone(true);
        } else if ((interstitialAd != null && interstitialAd.isLoaded())) {
            interstitialAd.show();
            adDisplayed.onDone(true);
        } else {
            adDisplayed.onDone(false);
            Log.d("ads_status", "Unable to display any ad.");
        }
    }

    /**
     * Only called from interstitialAddLoad after interstitialAd is assigned; called earlier, the
     * field would still be null.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    //..............................................  Banner Ads ................................................


    public void loadBanner(final FrameLayout layoutBanner, String admobBannerAdId, String fbBannerAdId, final Context context, AdActionListener adActionListenerr, Boolean priority) {
        // A null listener is swapped for the default logging adListener, so the banner callbacks
        // never call a null listener.
        AdActionListener adActionListener = adListener;

        if (adActionListenerr != null) {
            adActionListener = adActionListenerr;
        }

        // Empty ids fall back to resources, and null ids throw on isEmpty.
        if (fbBannerAdId.isEmpty()) {
            fbBannerAdId = context.getResources().getString(R.string.stepfb_banner1);
        }
        if (admobBannerAdId.isEmpty()) {
            admobBannerAdId = context.getResources().getString(R.string.amzn_banner_on_keyboard);
        }


        Log.d("ads_status", "Priority for Facebook status " + priority);

        // priority is unboxed here as well, so null throws. true tries the Facebook banner first,
        // and false goes straight to the AdMob adaptive banner.
        if (priority) {
            loadFbBanner(layoutBanner, admobBannerAdId, fbBannerAdId, context, adActionListener);
        } else {
            loadAdmobAdaptiveBanner(layoutBanner, admobBannerAdId, adActionListener);
        }

    }


    /**
     * Builds a SMART_BANNER AdMob view filling the width and adds it to layoutBanner. Any
     * exception during setup is reported as onAdFailed instead of being thrown.
     */
    private void loadAdmobBanner(FrameLayout layoutBanner, String admobBannerAdId, final AdActionListener adActionListener) {
        try {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(admobBannerAdId);

            adView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);


            adView.setAdListener(new AdListener() {


                @Override
                public void onAdLoaded() {
                    adActionListener.onAdLoaded();

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adActionListener.onAdFailed();
                }

                @Override
                public void onAdOpened() {
                    adActionListener.onAdOpenedOrDisplayed();
                }

                @Override
                public void onAdClicked() {
                    adActionListener.onAdClicked();

                }


                @Override
                public void onAdClosed() {
                    adActionListener.onAdClosed();

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }
            });
            layoutBanner.addView(adView);
        } catch (Exception e) {
            adActionListener.onAdFailed();
        }
    }

    /**
     * Adds a Facebook banner 50 dp high to layoutBanner before loading. Errors move on to the
     * AdMob adaptive banner in the same layout.
     */
    private void loadFbBanner(final FrameLayout layoutBanner, final String admobBannerAdId, String fbBannerAdId, final Context context, final AdActionListener adActionListener) {
        adViewFb = new AdView(context, fbBannerAdId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        layoutBanner.addView(adViewFb);
        adViewFb.loadAd();
        adViewFb.setAdListener(new com.facebook.ads.AdListener() {
            // The listener gets no call for the Facebook error itself; it hears only the callbacks
            // of the AdMob fallback banner.
            @Override
            public void onError(Ad ad, AdError adError) {

                //If failed to load Facebook Ad then we will load Admob adaptive banner
                loadAdmobAdaptiveBanner(layoutBanner, admobBannerAdId, adActionListener);


            }

            @Override
            public void onAdLoaded(Ad ad) {


                adActionListener.onAdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                adActionListener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    }


    /**
     * Adds an AdMob banner whose width matches the screen and whose height the SDK chooses. Any
     * exception during setup is reported as onAdFailed.
     */
    private void loadAdmobAdaptiveBanner(FrameLayout layoutBanner, String admobBannerAdId, final AdActionListener adActionListener) {
        try {
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdUnitId(admobBannerAdId);
            layoutBanner.addView(adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();


            // The size is set before loadAd, since AdMob needs the size and unit id in place
            // before an ad view loads.
            adView.setAdSize(getAdSize(activity));

            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {


                @Override
                public void onAdLoaded() {
                    adActionListener.onAdLoaded();

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adActionListener.onAdFailed();
                }

                @Override
                public void onAdOpened() {
                    adActionListener.onAdOpenedOrDisplayed();
                }

                @Override
                public void onAdClicked() {
                    adActionListener.onAdClicked();

                }


                @Override
                public void onAdClosed() {
                    adActionListener.onAdClosed();

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }
            });
        } catch (Exception e) {
            adActionListener.onAdFailed();
        }
    }

    /**
     * Converts the display width from pixels to dp, the unit the adaptive banner size expects.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

}
