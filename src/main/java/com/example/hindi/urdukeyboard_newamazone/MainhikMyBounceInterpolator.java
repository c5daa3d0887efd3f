/*
 * Returns 1 − e^(−t/amplitude)·cos(frequency·t), which is 0 at t = 0 and then swings around 1 with
 * ever smaller swings.
 */
package com.example.hindi.urdukeyboard_newamazone;

import android.view.animation.Interpolator;

/**
 * A damped bounce that settles at 1: amplitude sets how fast the swing dies away, frequency how
 * often it swings.
 */
class MainhikMyBounceInterpolator implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    MainhikMyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // The swing shrinks by a factor of e every amplitude units of t, and frequency is in
        // radians per unit of t.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
