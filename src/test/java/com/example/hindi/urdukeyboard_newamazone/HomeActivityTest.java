/*
 * Drives HomeActivity through its cards, menu and back dialog in Robolectric and checks the
 * intents, dialogs and ads each one produces; it also covers the preferences screen and the bounce
 * interpolator. When an interstitial is served, the next screen starts only after idle() lets the
 * ad show and close. When nothing is served, the next screen starts at once. The helpers call
 * idle() after each action so that posted callbacks have run before the assertions.
 */
package com.example.hindi.urdukeyboard_newamazone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends AppTest {
    /**
     * The share text, the rate intent and the back dialog's rating button must all carry exactly
     * this store address.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.punjabi.englishkeyboard.myappy";

    private static HomeActivity home() {
        // setupActivity runs create, start, resume and visible; the idle that follows lets ad
        // callbacks posted during creation run.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        idle();
        return home;
    }

    private static AlertDialog click(View view) {
        view.performClick();
        idle();
        // If the click opened no dialog, this returns the newest dialog from an earlier step.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void homeShowsItsCardsUnderTheToolbarAndSubscribesToPush() {
        com.facebook.ads.StandIn.serve("Acme", "Fast typing", "Install");
        HomeActivity home = home();
        assertEquals("Urdu Keyboard", home.getSupportActionBar().getTitle().toString());
        for (int card : new int[]{R.id.configure_imes_setup_btn, R.id.setup_input_lang, R.id.setting_keyboard,
                R.id.share_app, R.id.rate_us, R.id.privacyPolicy}) {
            assertTrue(home.findViewById(card) instanceof CardView);
        }
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains(home.getPackageName()));
        View ad = ((NativeAdLayout) home.findViewById(R.id.nativeFbAdview)).getChildAt(0);
        assertEquals("Acme", ((TextView) ad.findViewById(R.id.hikitvAdTitle)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.btnAdCallToAction)).getText().toString());
    }

    @Test
    public void enableKeyboardAsksFirstAndOpensInputSettingsAtOnceWithoutAnAd() {
        HomeActivity home = home();
        AlertDialog dialog = click(home.findViewById(R.id.configure_imes_setup_btn));
        assertEquals("Attention!!!", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(next(home));

        press(click(home.findViewById(R.id.configure_imes_setup_btn)), DialogInterface.BUTTON_POSITIVE);
        // Nothing is served, so the settings intent is started as soon as the button click has
        // been idled.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(home).getAction());
    }

    @Test
    public void enableKeyboardOpensInputSettingsOnceTheInterstitialCloses() {
        StandIn.serve("Ad", "Body", "Install");
        HomeActivity home = home();
        AlertDialog dialog = click(home.findViewById(R.id.configure_imes_setup_btn));
        // This uses performClick without idle(), so the check below sees the state before the ad's
        // posted display and close have run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull("the ad shows first", next(home));
        idle();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(home).getAction());
    }

    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * The field is static, so it outlives a test and is reset at the start of the test that
         * reads it.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void selectKeyboardShowsTheInputMethodPicker() {
        PickerShadow.shown = false;
        home().findViewById(R.id.setup_input_lang).performClick();
        assertTrue(PickerShadow.shown);
    }

    @Test
    public void keyboardSettingsOpenAtOnceWithoutAnAdAndAfterTheAdWithOne() {
        HomeActivity home = home();
        home.findViewById(R.id.setting_keyboard).performClick();
        Intent settings = next(home);
        assertEquals(MainhikPreferenceActivity.class.getName(), settings.getComponent().getClassName());
        // Exact equality means FLAG_ACTIVITY_NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.getFlags());

        StandIn.serve("Ad", "Body", "Install");
        // A new HomeActivity is set up so that its creation runs with the AdMob ad served.
        home = home();
        home.findViewById(R.id.setting_keyboard).performClick();
        assertNull(next(home));
        idle();
        assertEquals(MainhikPreferenceActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void preferencesScreenKeepsAChange() {
        MainhikPreferenceActivity prefs = Robolectric.setupActivity(MainhikPreferenceActivity.class);
        SwitchPreference vibrate = (SwitchPreference) prefs.findPreference("key_vibrate");
        // The vibrate switch starts off because Robolectric clears SharedPreferences between
        // tests.
        assertFalse(vibrate.isChecked());
        vibrate.setChecked(true);
        // A second instance reads the same default SharedPreferences, so the change made through
        // the first one shows here.
        prefs = Robolectric.setupActivity(MainhikPreferenceActivity.class);
        assertTrue(((SwitchPreference) prefs.findPreference("key_vibrate")).isChecked());
    }

    @Test
    public void shareCardOpensTheShareChooser() {
        HomeActivity home = home();
        home.findViewById(R.id.share_app).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Try New App", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateCardOpensTheStoreLinkOrToastsWhenNothingCan() {
        HomeActivity home = home();
        home.findViewById(R.id.rate_us).performClick();
        Intent rate = next(home);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());

        // From here on, startActivity throws ActivityNotFoundException for any intent that no
        // activity can handle, and the rate card answers with a toast whose leading space must
        // match.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate_us).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyCardShowsThePolicyPage() {
        HomeActivity home = home();
        home.findViewById(R.id.privacyPolicy).performClick();
        idle();
        // The fragment is found by the tag it was shown with; its view is the WebView that
        // onCreateView returned.
        DialogFragment policy = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("frg_privacy_policy");
        assertTrue(policy.getDialog().isShowing());
        // The loaded address is the guessUrl form of the address the card passes.
        assertEquals("http://www.google.com/", shadowOf((WebView) policy.getView()).getLastLoadedUrl());
    }

    @Test
    public void menuItemsShareRateAndShowThePolicy() {
        HomeActivity home = home();
        // clickMenuItem returns true when the activity handled the item; the share item reuses the
        // share card's id.
        assertTrue(shadowOf(home).clickMenuItem(R.id.share_app));
        assertEquals(Intent.ACTION_CHOOSER, next(home).getAction());
        assertTrue(shadowOf(home).clickMenuItem(R.id.rateApp));
        assertEquals(STORE_LINK, next(home).getDataString());
        assertTrue(shadowOf(home).clickMenuItem(R.id.privacyApp));
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("frg_privacy_policy").isAdded());
    }

    @Test
    public void backAsksBeforeExitingWithABannerAndOffersRating() {
        HomeActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you Sure you want to Exit?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The exit dialog's layout holds its own banner view, id_adBack.
        assertTrue(dialog.findViewById(R.id.id_adBack) instanceof AdView);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button only dismisses the dialog; the activity keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The neutral button is the rating choice and opens the store link, like the rate card.
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(STORE_LINK, next(home).getDataString());

        home.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerShowsOnceLoadedAndGoesOnFailure() {
        HomeActivity home = home();
        View banner = home.findViewById(R.id.adsmain);
        StandIn.serve("Ad", "Body", "Install");
        // BannerAdmob is called directly to reload; the banner is shown once loaded and set to
        // GONE, not just INVISIBLE, when a load fails.
        home.BannerAdmob();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        StandIn.serve(null, null, null);
        home.BannerAdmob();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bounceStartsAtZeroAndSettlesAtOne() {
        MainhikMyBounceInterpolator bounce = new MainhikMyBounceInterpolator(0.2, 20);
        // With amplitude 0.2 and frequency 20: at t = 0 the value is −1·1·1 + 1 = 0; at t = 0.1 it
        // is 1 + 0.607·0.416 ≈ 1.25, an overshoot; at t = 1 it is 1 − 0.0067·0.408 ≈ 0.997.
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01);
        assertTrue(bounce.getInterpolation(0.1f) > 1f);
    }
}
