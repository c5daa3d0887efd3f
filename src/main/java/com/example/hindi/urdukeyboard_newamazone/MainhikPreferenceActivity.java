/*
 * Builds the settings screen from R.xml.preferences; super.onCreate must run first so that the
 * activity can host the inflated hierarchy.
 */
package com.example.hindi.urdukeyboard_newamazone;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The keyboard's preferences screen. Each change is kept in the default SharedPreferences.
 */
public class MainhikPreferenceActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
