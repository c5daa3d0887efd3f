/*
 * Checks the static helpers of Advertisment: the network check, the Facebook interstitial held in
 * the static field interstitialAdfb1, and the binding of a Facebook native ad into a
 * NativeAdLayout. Because this state is static, a test sets or clears what it relies on before it
 * begins.
 */
package com.example.hindi.urdukeyboard_newamazone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.StandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdvertismentTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void facebookInterstitialLoadsOnlyOnlineAndShowsOnlyWhenLoaded() {
        Advertisment.interstitialAdfb1 = null;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so that the second half can go back online after the
        // offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The connectivity shadow reports offline through a null active network, and then no
        // interstitial object is created.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Advertisment.isNetworkAvailable(context));
        Advertisment.LoadFaceBookInterstitial1(context);
        assertNull(Advertisment.interstitialAdfb1);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertTrue(Advertisment.isNetworkAvailable(context));
        StandIn.serve("Acme", "Body", "Install");
        Advertisment.LoadFaceBookInterstitial1(context);
        idle();
        assertTrue(Advertisment.interstitialAdfb1.isAdLoaded());
        Advertisment.displayInterstitial1(context);
        // Showing uses up the ad at once; its dismissal is posted, and once idle() has run it the
        // ad loads again, because Facebook is still serving.
        assertFalse(Advertisment.interstitialAdfb1.isAdLoaded());
        idle();
        assertTrue("reloaded after the dismissal", Advertisment.interstitialAdfb1.isAdLoaded());
    }

    @Test
    public void facebookInterstitialAsksAgainAfterAnError() {
        Advertisment.LoadFaceBookInterstitial1(context);
        // No ad is served, so the load fails; runOneTask runs only that error callback, which
        // posts a new request instead of stopping.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertFalse("a new request waits", shadowOf(Looper.getMainLooper()).isIdle());
        Advertisment.interstitialAdfb1 = null;
        idle();
    }

    @Test
    public void nativeAdIsBoundIntoTheNativeAdLayout() {
        StandIn.serve("Acme", "Fast typing", "Install");
        Advertisment.loadNativeAd(context);
        idle();
        NativeAdLayout layout = new NativeAdLayout(context, null);
        // The sponsored label's text comes from the binding, not from the served ad, and the call
        // to action is visible because "Install" was served.
        Advertisment.showNativeAd(context, Advertisment.nativeAd, layout);
        View ad = layout.getChildAt(0);
        assertEquals("Acme", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Fast typing", ((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Sponsored", ((TextView) ad.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }
}
