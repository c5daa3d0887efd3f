/*
 * Base class for the Robolectric tests: before each test neither StandIn serves anything, so a
 * test gets an ad only by serving one itself.
 */
package com.example.hindi.urdukeyboard_newamazone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the app's tests share: each starts with no ad served.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void noAdsServed() {
        com.facebook.ads.StandIn.serve(null, null, null);
        com.google.android.gms.ads.StandIn.serve(null, null, null);
    }

    static void idle() {
        // Runs every queued main-looper task, including tasks those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // Removes and returns the next started intent, or null, so each started activity is seen
        // only once.
        return shadowOf(activity).getNextStartedActivity();
    }
}
