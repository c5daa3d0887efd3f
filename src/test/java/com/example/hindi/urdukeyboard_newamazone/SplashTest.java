/*
 * Checks EsySpalshscrenActiviy: its fly-in animation and fonts, the handover to HomeActivity about
 * six seconds after creation, and how a served Facebook native ad is bound into its layout. The
 * timing test builds the activity step by step. That lets it measure uptime from creation and move
 * the main looper to just before and just after the handover.
 */
package com.example.hindi.urdukeyboard_newamazone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class SplashTest extends AppTest {
    @Test
    public void splashFliesInThenHandsOverToHomeAfterSixSeconds() {
        // Only create() runs at first, so uptime is read right after creation and the animation is
        // checked before the activity starts.
        ActivityController<EsySpalshscrenActiviy> controller = Robolectric.buildActivity(EsySpalshscrenActiviy.class).create();
        long createdAt = SystemClock.uptimeMillis();
        EsySpalshscrenActiviy splash = controller.get();
        assertNotNull(splash.findViewById(R.id.main_logo).getAnimation());
        assertEquals(Typeface.BOLD, ((TextView) splash.findViewById(R.id.main_pro_txt)).getTypeface().getStyle());
        assertNotEquals(Typeface.DEFAULT, ((TextView) splash.findViewById(R.id.main_track_txt)).getTypeface());
        controller.start().resume().visible();

        // This advances to 5990 ms after creation, 10 ms before the six-second mark, however long
        // start and resume took; for example, created at 1000 and now at 1200, it idles 5790 ms up
        // to 6990.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(createdAt + 5990 - SystemClock.uptimeMillis()));
        assertNull(next(splash));
        // The handover must come within 8990 ms of creation for this check to see it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void recreatedSplashDoesNotReplayTheFlyIn() {
        // A non-null saved state marks the activity as recreated, so the fly-in is not started
        // again.
        EsySpalshscrenActiviy splash = Robolectric.buildActivity(EsySpalshscrenActiviy.class).create(new Bundle()).get();
        assertNull(splash.findViewById(R.id.main_logo).getAnimation());
    }

    @Test
    public void servedFacebookNativeAdIsBoundIntoTheSplash() {
        // The call to action is served as null, and that must leave the button INVISIBLE, keeping
        // its space, rather than GONE.
        com.facebook.ads.StandIn.serve("Acme", "Fast typing", null);
        EsySpalshscrenActiviy splash = Robolectric.setupActivity(EsySpalshscrenActiviy.class);
        NativeAdLayout container = splash.findViewById(R.id.mynativeFbAdview);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertEquals("Acme", ((TextView) ad.findViewById(R.id.hikitvAdTitle)).getText().toString());
        assertEquals("Fast typing", ((TextView) ad.findViewById(R.id.hikitvAdBody)).getText().toString());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.btnAdCallToAction).getVisibility());
        LinearLayout choices = ad.findViewById(R.id.hikillAdChoiceContainer);
        // The AdChoices badge goes first in the choice container.
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    public void noFacebookNativeAdLeavesTheSplashContainerEmpty() {
        EsySpalshscrenActiviy splash = Robolectric.setupActivity(EsySpalshscrenActiviy.class);
        assertEquals(0, ((NativeAdLayout) splash.findViewById(R.id.mynativeFbAdview)).getChildCount());
    }

    @Test
    public void goTomainScreenOpensHomeAtOnce() {
        EsySpalshscrenActiviy splash = Robolectric.setupActivity(EsySpalshscrenActiviy.class);
        // Called directly, this hands over without waiting for the timer.
        splash.goTomainScreen();
        assertEquals(HomeActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bothActivitiesHandEachLoadedAdmobNativeAdToTheListener() {
        StandIn.serve("Keyboard Pro", "Body", "Install");
        EsySpalshscrenActiviy splash = Robolectric.setupActivity(EsySpalshscrenActiviy.class);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        List<UnifiedNativeAd> ads = new ArrayList<>();
        splash.loadNativeAd(splash, 2, "unit", 1, ads::add);
        home.loadNativeAd(home, 3, "unit", 1, ads::add);
        idle();
        // The splash delivers two ads and home three, the count being the second argument: 2 + 3 =
        // 5; the last ad carries the served headline.
        assertEquals(5, ads.size());
        assertEquals("Keyboard Pro", ads.get(4).getHeadline());
    }
}
