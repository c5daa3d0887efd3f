/*
 * Checks how AdsManager1 loads and shows interstitial, banner and native ads from Facebook and
 * AdMob. Each test first uses StandIn.serve to decide whether the next load of that network
 * succeeds. It then calls idle() so the callbacks posted to the main looper have run before
 * anything is asserted. A recording proxy captures listener calls by name, so a test can check
 * their exact order.
 */
package com.example.hindi.urdukeyboard_newamazone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsManager1Test extends AppTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * JUnit makes a new test object for every test, so each test gets its own activity and
     * manager.
     */
    private final AdsManager1 ads = new AdsManager1(activity);

    /** A listener that writes down the name of each callback it gets. */
    private static AdsManager1.AdActionListener recorder(List<String> calls) {
        // The proxy answers every listener method by logging its name and returning null, which
        // only works while those methods return void or an object.
        return (AdsManager1.AdActionListener) Proxy.newProxyInstance(AdsManager1Test.class.getClassLoader(),
                new Class<?>[]{AdsManager1.AdActionListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
    }

    private List<Boolean> show() {
        List<Boolean> shown = new ArrayList<>();
        // Each call of the callback adds its boolean, so an empty list means it never fired and
        // [true] means one ad was shown.
        ads.showInterstitialAd(shown::add);
        idle();
        return shown;
    }

    @Test
    public void facebookInterstitialFallsBackToAdmobAndNothingShowsWithoutAnAd() {
        List<String> calls = new ArrayList<>();
        // With the last argument true, the Facebook interstitial is tried first; nothing is
        // served, so its onAdError is followed by the AdMob fallback's onAdFailed.
        ads.loadInterstitial("", "", activity, recorder(calls), true);
        idle();
        assertEquals(Arrays.asList("onAdError", "onAdFailed"), calls);
        assertEquals(Arrays.asList(false), show());

        calls.clear();
        // Only AdMob serves now, so Facebook still errors and the fallback loads; showing then
        // adds opened and closed to the same listener.
        StandIn.serve("Ad", "Body", "Install");
        ads.loadInterstitial("", "", activity, recorder(calls), true);
        idle();
        assertEquals(Arrays.asList("onAdError", "onAdLoaded"), calls);
        assertEquals(Arrays.asList(true), show());
        assertEquals(Arrays.asList("onAdError", "onAdLoaded", "onAdOpenedOrDisplayed", "onAdClosed"), calls);
    }

    @Test
    public void loadedFacebookInterstitialShowsBeforeTheAdmobOne() {
        List<String> facebook = new ArrayList<>();
        List<String> admob = new ArrayList<>();
        com.facebook.ads.StandIn.serve("Acme", "Body", "Install");
        StandIn.serve("Ad", "Body", "Install");
        ads.loadInterstitial("", "", activity, recorder(facebook), true);
        ads.loadInterstitial("", "", activity, recorder(admob), false);
        idle();
        assertEquals(Arrays.asList(true), show());
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpenedOrDisplayed", "onAdClosed"), facebook);
        assertEquals(Arrays.asList("onAdLoaded"), admob);
        // The first show used the Facebook ad, so this one takes the AdMob ad and the third finds
        // none.
        assertEquals(Arrays.asList(true), show());
        assertEquals(Arrays.asList("onAdLoaded", "onAdOpenedOrDisplayed", "onAdClosed"), admob);
        assertEquals(Arrays.asList(false), show());
    }

    @Test
    public void facebookBannerFallsBackToAnAdaptiveAdmobBannerAsWideAsTheScreen() {
        FrameLayout frame = new FrameLayout(activity);
        // With nothing served, the Facebook banner is added first and the AdMob banner after it;
        // its adaptive width in dp is screen pixels over density, for example 1080 / 3 = 360.
        ads.loadBanner(frame, "", "", activity, null, true);
        idle();
        assertEquals(2, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof com.facebook.ads.AdView);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals((int) (metrics.widthPixels / metrics.density), ((AdView) frame.getChildAt(1)).getAdSize().getWidth());

        List<String> calls = new ArrayList<>();
        FrameLayout admobOnly = new FrameLayout(activity);
        StandIn.serve("Ad", "Body", "Install");
        ads.loadBanner(admobOnly, "", "", activity, recorder(calls), false);
        idle();
        assertEquals(1, admobOnly.getChildCount());
        assertEquals(Arrays.asList("onAdLoaded"), calls);
    }

    @Test
    public void aNewActivityGetsAManagerThatBuildsItsBannersOnIt() {
        AdsManager1.getInstance(activity);
        Activity recreated = Robolectric.setupActivity(Activity.class);
        FrameLayout frame = new FrameLayout(recreated);
        AdsManager1.getInstance(recreated).loadBanner(frame, "", "", recreated, null, false);
        // The banner must be built with the activity passed to this getInstance call, not with the
        // one passed before.
        assertSame(recreated, frame.getChildAt(0).getContext());
    }

    @Test
    public void bannerAdCallbacksAreEachOptional() {
        AdView adView = new AdView(activity);
        List<Integer> failures = new ArrayList<>();
        // The null callbacks are skipped; only the failure callback is given, and it receives 3
        // when nothing is served.
        ads.loadBannerAd(adView, null, failures::add, null, null, null);
        idle();
        assertEquals(Arrays.asList(3), failures);

        boolean[] loaded = {false};
        StandIn.serve("Ad", "Body", "Install");
        ads.loadBannerAd(adView, () -> loaded[0] = true);
        // The shorter overloads take only a load callback, or none at all.
        ads.loadBannerAd(new AdView(activity));
        idle();
        assertTrue(loaded[0]);
    }

    @Test
    public void interstitialConsumersHearTheFailureTheLoadAndTheClose() {
        List<Object> loaded = new ArrayList<>();
        List<Object> failedOrClosed = new ArrayList<>();
        ads.loadInterstialAd(activity, loaded::add, failedOrClosed::add);
        idle();
        assertEquals(Arrays.asList(3), failedOrClosed);

        StandIn.serve("Ad", "Body", "Install");
        ads.loadInterstialAd(activity, loaded::add, failedOrClosed::add);
        idle();
        ((InterstitialAd) loaded.get(0)).show();
        idle();
        // The failure code 3 stays first; closing the shown ad adds 999999 to the same consumer,
        // so the value is the only way to tell a close from a failure.
        assertEquals(Arrays.asList(3, 999999), failedOrClosed);
    }

    @Test
    public void nativeAdsLoadToTheListenerAndAreCachedById() {
        List<UnifiedNativeAd> loaded = new ArrayList<>();
        StandIn.serve("Keyboard Pro", "Body", "Install");
        ads.loadNativeAd(activity, R.string.nativefbf, 1, loaded::add);
        ads.loadNativeAd(activity, R.string.nativefbf, 1, loaded::add, 3);
        idle();
        // The four-argument call delivers one ad and the five-argument call three, the count given
        // last: 1 + 3 = 4.
        assertEquals(4, loaded.size());
        assertEquals("Keyboard Pro", loaded.get(0).getHeadline());

        ads.addAd(7, loaded.get(0));
        assertSame(loaded.get(0), ads.getAd(7));
        ads.removeAd(7);
        assertNull(ads.getAd(7));
        ads.addAd(7, loaded.get(1));
        // destroyNativeAdCache empties the whole cache, not just one id, so id 7 is gone again.
        ads.destroyNativeAdCache();
        assertNull(ads.getAd(7));
    }
}
