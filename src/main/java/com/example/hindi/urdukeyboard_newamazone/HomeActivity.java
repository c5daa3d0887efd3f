/*
 * Runs the home screen of a keyboard app. Cards open the system input-method settings, the input
 * method picker and MainhikPreferenceActivity, and there are also share, rate and privacy-policy
 * actions. The settings and preferences cards go through an AdsManager1 interstitial: onClick
 * records clickedBtn and asks for an ad. If no ad is displayed it navigates straight away;
 * otherwise the onAdClosed handler registered in onCreate navigates according to clickedBtn and
 * loads the next interstitial. A Facebook native ad and a second, self-reloading Google
 * interstitial are also loaded. Back opens an exit dialog that carries a banner.
 */
package com.example.hindi.urdukeyboard_newamazone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.notifications.firebase.services.MessagingService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick handles every card, and the cards are told apart by view id.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate and used as the context for the setup dialog.
     */
    Context mContext;
    private InterstitialAd mInterstitialAd;
    CardView setup_input_lang;
    CardView configure_imes_setup_btn;
    CardView setting_keyboard;
    private NativeAd nativeAd;

    private CardView rate_us,privacyPolicy_new,share_app;
    /**
     * Comes from AdsManager1.getInstance. The listener passed to its loadInterstitial call is
     * where navigation happens after an ad is closed.
     */
    AdsManager1 adsManager1;
    Intent sendIntent;
    /**
     * View id of the last card that requested an ad. It stays 0 until the first such click, and
     * onAdClosed treats 0 like the preferences card.
     */
    int clickedBtn;
    /**
     * Set inside the setup dialog's onDone callback and started by onAdClosed once the ad is
     * dismissed.
     */
    Intent actIntent;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_02);

        // Runs on every creation of this activity, including recreation after a configuration
        // change.
        MessagingService.Companion.subscribeToTopic(HomeActivity.this);


        AdsManager1 ads1=new AdsManager1(this);
        adsManager1 =AdsManager1.getInstance(this);

        // This first load passes empty strings for both unit ids and false as the final flag. The
        // reload in onAdClosed passes the two resource ids and true.
        adsManager1.loadInterstitial("", "", this, new AdsManager1.AdActionListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdOpenedOrDisplayed() {

            }

            @Override
            public void onAdClosed() {
                // clickedBtn is set in onClick before the ad is requested. Any value other than the
                // setup card, including the default 0, opens MainhikPreferenceActivity.
                if (clickedBtn==R.id.configure_imes_setup_btn){
                    // actIntent was set in onDone just before the ad was displayed, so it is the
                    // input-method settings intent.
                    startActivity(actIntent);
                }else {
                    Intent activityIntent = new Intent(HomeActivity.this, MainhikPreferenceActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK matches the direct launch in onClick, so both paths
                    // start the preferences screen the same way.
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(activityIntent);
                }

                // Reloads right after each close and passes this same listener again, so the next
                // card click repeats the same navigation. The application context is used so the
                // load is not tied to this activity.
                adsManager1.loadInterstitial(getResources().getString(R.string.amzn_ad_interstitial), getResources().
                        getString(R.string.ad_fb_interstitial), getApplicationContext(), this,true);
            }

            @Override
            public void onAdError() {

            }
        }, false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        share_app = findViewById(R.id.share_app);
        rate_us = findViewById(R.id.rate_us);
        privacyPolicy_new = findViewById(R.id.privacyPolicy);


        share_app.setOnClickListener(this);
        rate_us.setOnClickListener(this);
        privacyPolicy_new.setOnClickListener(this);

        // Loads a separate Google interstitial in mInterstitialAd, independent of adsManager1.
        InterstitialAdmob();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
// Use custom animation interpolator to achieve the bounce effect
        MainhikMyBounceInterpolator interpolator = new MainhikMyBounceInterpolator(0.2, 20);
        myAnim.setInterpolator(interpolator);
        mContext = HomeActivity.this;

        configure_imes_setup_btn = findViewById(R.id.configure_imes_setup_btn);
        setup_input_lang = findViewById(R.id.setup_input_lang);
        setting_keyboard = findViewById(R.id.setting_keyboard);
        configure_imes_setup_btn.setOnClickListener(this);
        setup_input_lang.setOnClickListener(this);
        setting_keyboard.setOnClickListener(this);

        // Same Facebook native ad flow as the splash screen, but it goes into the nativeFbAdview
        // container and uses the hiki_item_drawer_fbnative layout.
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
                NativeAdLayout nativeAdContainer = findViewById(R.id.nativeFbAdview);
                // Skips the inflation when the ad field is null or not loaded, which leaves the
                // container empty.
                if (nativeAd == null || nativeAd.isAdLoaded()==false) {
                    return;
                }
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
     * Loads a banner into adsmain, showing it on load and hiding it with GONE on failure. Because
     * the load finishes asynchronously, the listener set right after loadAd still gets the result.
     */
    public void BannerAdmob() {

        final AdView adView = findViewById(R.id.adsmain);

        AdRequest newAdRequest = new AdRequest.Builder().build();
        adView.loadAd(newAdRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Creates mInterstitialAd, sets a listener that requests a new ad whenever one is closed, then
     * makes the first request. After every close a fresh load is pending.
     */
    public void InterstitialAdmob() {

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.amzn_ad_interstitial));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.configure_imes_setup_btn:
                // Recorded before the dialog so that onAdClosed can tell this card from the
                // preferences card.
                clickedBtn=R.id.configure_imes_setup_btn;
                 new AlertDialog.Builder(mContext)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Attention!!!")
                                .setMessage("Our keyboard applications do not use any personal data, passwords or any credit card information. Thanks for using our keyboard.")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        adsManager1.showInterstitialAd(new AdsManager1.AdDisplayed() {
                                            @Override
                                            public void onDone(boolean isAdDisplayed) {
                                                // Set before the displayed check, because when an ad
                                                // is shown, onAdClosed starts actIntent later.
                                                actIntent=new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                                                if (!isAdDisplayed){
                                                    // With no ad shown, nothing else will navigate, so
                                                    // the settings screen opens here directly.
                                                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                                                }
                                            }
                                        });

                                    }
                                }).setNegativeButton("No", null)
                                .show();

                break;
            case R.id.setting_keyboard:
                // Recorded before showing the ad; onAdClosed falls into its else branch and opens
                // MainhikPreferenceActivity.
                clickedBtn=R.id.setting_keyboard;
                adsManager1.showInterstitialAd(new AdsManager1.AdDisplayed() {
                    @Override
                    public void onDone(boolean isAdDisplayed) {
                        if (!isAdDisplayed) {
                            Intent activityIntent = new Intent(HomeActivity.this, MainhikPreferenceActivity.class);
                            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(activityIntent);
                        }
                    }
                });

                break;
            case R.id.setup_input_lang:
                // Opens the system dialog for switching the active keyboard.
                showInputMethodPicker();
                break;
            case R.id.share_app:
                shareapp();
                break;
            case R.id.rate_us:
                rateApp();
                break;
            case R.id.privacyPolicy:
                privacy();
                break;
        }

    }

    private void showInputMethodPicker() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .showInputMethodPicker();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The menu item shares its id with the share card, and both call shareapp.
            case R.id.share_app:
                shareapp();
                return true;
            case R.id.rateApp:
                rateApp();
                return true;
            case R.id.privacyApp:
                privacy();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void privacy() {
        FragmentManager fm = getSupportFragmentManager();
        // Shows the PrivacyPolicy dialog fragment through the support FragmentManager, under the
        // tag frg_privacy_policy.
        PrivacyPolicy dial = PrivacyPolicy.newInstance("www.google.com");
        dial.show(fm, "frg_privacy_policy");
    }

    private void rateApp() {
        Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.punjabi.englishkeyboard.myappy");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // If no installed app can open the store URI, ActivityNotFoundException is caught and a
        // toast is shown instead of crashing.
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    private void shareapp() {
        sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.punjabi.englishkeyboard.myappy");
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New App");
        // createChooser makes the user pick a target app each time, even if a default is set for
        // plain-text sends.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = HomeActivity.this.getLayoutInflater();
        builder.setTitle("Are you Sure you want to Exit?");
        // Inflated with a null parent because the dialog hosts this layout. The banner inside it
        // loads each time Back is pressed.
        final View dialogLayout = inflater.inflate(R.layout.fr_ads, null);
        AdView adView = dialogLayout.findViewById(R.id.id_adBack);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        builder.setView(dialogLayout);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            // Only Yes finishes the activity. Since super.onBackPressed is never called, Back by
            // itself never leaves the screen.
            finish();
        }).setNegativeButton("No", (dialog, which) -> {
        }).setNeutralButton("Rate Us", (dialog, which) -> {
            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.punjabi.englishkeyboard.myappy");
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(HomeActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        });

        builder.create();
        builder.show();
    }

    /**
     * Binds a Google UnifiedNativeAd to views found by id in the activity layout. Here the body
     * text goes into the view with id tvAdPrice. The body, icon and call-to-action are hidden when
     * null, and setNativeAd is called after the asset views are registered.
     */
    private void inflateNativeAd(UnifiedNativeAd nativeAd) {

        UnifiedNativeAdView adView = findViewById(R.id.nativeAdview);

        TextView tvAdTitle = findViewById(R.id.hikitvAdTitle);
        CircleImageView imageViewIcon = findViewById(R.id.adIcon);
        TextView tvAdBody = findViewById(R.id.tvAdPrice);


        Button btnCTA = findViewById(R.id.ad_call_to_action);
        MediaView adMedia = findViewById(R.id.ad_media);

        tvAdTitle.setText(nativeAd.getHeadline());


        adView.setMediaView(adMedia);

        // Crops each image the media view adds as a child, so it fills the media area.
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
     * Requests numAds Google native ads in one call, with landscape images and the AdChoices icon
     * at adChoicesPos. Each loaded ad goes to the listener.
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
        ConstraintLayout adView = (ConstraintLayout) inflater.inflate(R.layout.hiki_item_drawer_fbnative, view, false);
        // Inflated without attaching, then added, so the layout takes its params from the
        // NativeAdLayout container.
        view.addView(adView);
        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adView.findViewById(R.id.hikillAdChoiceContainer);
        // The AdChoices view is built from the ad and its NativeAdLayout, and the container is
        // cleared first so it holds only this one icon.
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
        // INVISIBLE keeps the button's space when the ad has no call-to-action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action respond to clicks. The media and icon views are
        // registered through their own arguments.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction( adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
