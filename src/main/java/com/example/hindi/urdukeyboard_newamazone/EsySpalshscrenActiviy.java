/*
 * Runs the splash screen: it styles two titles with a font from assets, plays entry animations on
 * a fresh launch, and starts loading an interstitial and a Facebook native ad. Six seconds after
 * onCreate the delayed handler calls eMtendSplash, which plays the exit animations; when the last
 * one ends, HomeActivity starts and the splash finishes. When the native ad arrives, its listener
 * inflates it into the mynativeFbAdview container through hikinflateFbNativeAd. The handler and
 * nativeAd fields are shared with onDestroy, which cancels the pending exit and destroys the ad.
 */
package com.example.hindi.urdukeyboard_newamazone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EsySpalshscrenActiviy extends AppCompatActivity {
    private ImageView eslogo;
    private TextView mytitletext,mytitletext1;
    /**
     * Reused for each loaded animation, so after muyflyIn or eMtendSplash it holds only the last
     * one, the pro-text animation.
     */
    private Animation easyanimation;
    Typeface myfont;
    /**
     * Assigned in onCreate; onDestroy relies on it being non-null to cancel the delayed exit.
     */
    Handler handler;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws once content has been added to
        // the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_spalsh_03);

        interstitialAd =new InterstitialAd(this);             // initializing interstitial ads
        interstitialAd.setAdUnitId(getString(R.string.amzn_ad_interstitial));

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        // createFromAsset throws a RuntimeException if the font file is missing from assets, which
        // would stop the splash before it is shown.
        myfont = Typeface.createFromAsset(getAssets(), "font_regularesy.ttf");
        eslogo = findViewById(R.id.main_logo);
        mytitletext = findViewById(R.id.main_track_txt);
        mytitletext.setTypeface(myfont);
        mytitletext1 = findViewById(R.id.main_pro_txt);
         // Same typeface as the first title, but with the bold style applied on top.
         mytitletext1.setTypeface(myfont, Typeface.BOLD);

        // On recreation, such as a rotation, savedInstanceState is non-null, so the entry
        // animations are skipped and the views appear at their laid-out places.
        if (savedInstanceState == null) {
            muyflyIn();

        }

        handler=new Handler();
        // Runs on the main thread 6000 ms after onCreate, whether or not any ad has loaded by
        // then, unless the splash is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                eMtendSplash();
            }
        },6000);

        // The placement id comes from a string resource. The listener is attached before loadAd,
        // so no load callback is lost.
        nativeAd = new NativeAd(this, getString(R.string.nativefbf));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.i("***", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("*", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                NativeAdLayout nativeAdContainer = findViewById(R.id.mynativeFbAdview);
                // Returns without inflating if the field was cleared or the ad reports it is not
                // loaded, which leaves the container empty.
                if (nativeAd == null || nativeAd.isAdLoaded()==false) {
                    return;
                }
                // The application context goes to the AdOptionsView, while the layout itself is
                // inflated with the activity as context.
                hikinflateFbNativeAd(getApplicationContext(), nativeAd, nativeAdContainer);
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Loads three entry animations and starts each on its own view right away, so they run
     * together. Their durations and offsets come from the animation resources.
     */
    private void muyflyIn() {
        easyanimation = AnimationUtils.loadAnimation(this, R.anim.esylogo_animation);// Load anim
        eslogo.startAnimation(easyanimation); // Set animation to your Layout

        easyanimation = AnimationUtils.loadAnimation(this, R.anim.esyapp_name_animation);// Load anim
        mytitletext.startAnimation(easyanimation); // Set animation to your Layout

        easyanimation = AnimationUtils.loadAnimation(this, R.anim.esypro_animation);// Load anim
        mytitletext1.startAnimation(easyanimation); // Set animation to your Layout




    }

    /**
     * Exit step, reached from the delayed handler. Only the third animation, on mytitletext1, gets
     * the listener, so navigation waits for that one to end. If the other two run longer, they are
     * cut off when the activity finishes. Setting the listener after startAnimation still works,
     * because the animation only begins on the next frame.
     */
    public void eMtendSplash(){
        easyanimation = AnimationUtils.loadAnimation(this, R.anim.esylogo_animation_back);// Load anim
        eslogo.startAnimation(easyanimation); // Set animation to your Layout
        easyanimation = AnimationUtils.loadAnimation(this, R.anim.esyapp_name_animation_back);// Load anim
        mytitletext.startAnimation(easyanimation); // Set animation to your Layout
        easyanimation = AnimationUtils.loadAnimation(this, R.anim.esypro_animation_back);// Load anim
        mytitletext1.startAnimation(easyanimation); // Set animation to your Layout
        easyanimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing after startActivity removes the splash from the back stack, so Back in
                // HomeActivity does not return here.
                startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                    finish();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Same navigation as the end of eMtendSplash, but without the exit animations.
     */
    public void goTomainScreen(){
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        finish();
    }

    /**
     * Binds a Google UnifiedNativeAd to views that are found by id in the whole activity layout.
     * The body, icon and call-to-action are each hidden when the ad leaves them null. setNativeAd
     * is called last, after the media and call-to-action views are registered on adView.
     */
    private void inflateNativeAd(UnifiedNativeAd nativeAd) {

        UnifiedNativeAdView adView = findViewById(R.id.nativeAdview);

        TextView tvAdTitle = findViewById(R.id.hikitvAdTitle);
        CircleImageView imageViewIcon = findViewById(R.id.adIcon);
        TextView tvAdBody = findViewById(R.id.hikitvAdBody);

        Button btnCTA = findViewById(R.id.ad_call_to_action);
        MediaView adMedia = findViewById(R.id.ad_media);

        tvAdTitle.setText(nativeAd.getHeadline());


        adView.setMediaView(adMedia);

        // Crops every ImageView the media view adds as a child, so images fill the slot instead of
        // being letterboxed.
        adMedia.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });

        if (nativeAd.getBody() != null) {
            tvAdBody.setText(nativeAd.getBody());

        } else {
            tvAdBody.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() == null) {
            imageViewIcon.setVisibility(View.GONE);
        } else {
            imageViewIcon.setVisibility(View.VISIBLE);
            imageViewIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        if (nativeAd.getCallToAction() == null) {
            btnCTA.setVisibility(View.GONE);
        } else {
            btnCTA.setVisibility(View.VISIBLE);
            btnCTA.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(btnCTA);
        }

        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves with the default behaviour, finishing the splash. onDestroy then removes the pending
     * exit runnable.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A splash left or recreated before the six seconds are up no longer ends itself later, and
     * its native ad is released.
     */
    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message. Without this, the delayed runnable
        // would still run after destruction and start HomeActivity.
        handler.removeCallbacksAndMessages(null);
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Requests numAds Google native ads in one call, with landscape images and the AdChoices icon
     * in the corner given by adChoicesPos. Each loaded ad is handed to the listener.
     */
    public void loadNativeAd(Context context, int numAds,String adUnit, int adChoicesPos, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener eZySnativeAdsLoadedListener) {

        AdLoader.Builder imageBuilder = new AdLoader.Builder(context, adUnit)
                .forUnifiedNativeAd(eZySnativeAdsLoadedListener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setImageOrientation(NativeAdOptions.ORIENTATION_LANDSCAPE)
                        .setAdChoicesPlacement(adChoicesPos)
                        .build());

        AdLoader adLoader = imageBuilder.build();

        adLoader.loadAds(new AdRequest.Builder().build(), numAds);


    }

    /**
     * Inflates the Facebook native layout and binds the ad values.
     */
    public void hikinflateFbNativeAd(final Context context, NativeAd ad, NativeAdLayout view) {
        // Unregister last ad
        ad.unregisterView();
        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        ConstraintLayout adView = (ConstraintLayout) inflater.inflate(R.layout.item_drawer_fbnativespash, view, false);
        // The layout is inflated with attachToRoot false and then added, so it takes its layout
        // params from the NativeAdLayout container.
        view.addView(adView);
        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.hikillAdChoiceContainer);
        // The AdChoices view needs both the ad and its NativeAdLayout. The container is cleared
        // first so that only one icon sits at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, view);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        CircleImageView nativeAdIcon = adView.findViewById(R.id.hikivAdIcon);
        TextView nativeAdTitle = adView.findViewById(R.id.hikitvAdTitle);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.hikifb_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.hikitvAdBody);
        Button nativeAdCallToAction = adView.findViewById(R.id.btnAdCallToAction);
        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call-to-action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button are clickable. The media and icon views are passed to
        // registerViewForInteraction as separate arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction( adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
