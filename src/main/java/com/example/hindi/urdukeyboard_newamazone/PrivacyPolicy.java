/*
 * A dialog fragment whose only view is a WebView that loads the address passed to newInstance. The
 * address is kept in the fragment's arguments, which the FragmentManager restores when it
 * recreates the fragment, so onCreateView can read it again after a rotation.
 */
package com.example.hindi.urdukeyboard_newamazone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

/**
 * Shows the privacy policy page at the address it is given.
 */
public class PrivacyPolicy extends DialogFragment {
    private static final String ARG_URL = "url";

    /**
     * Build the dialog here and not with the bare constructor, because onCreateView reads ARG_URL
     * from these arguments.
     */
    public static PrivacyPolicy newInstance(String url) {
        PrivacyPolicy dialog = new PrivacyPolicy();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // Links open inside the dialog rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // guessUrl turns an address such as "www.google.com" into one that loads.
        webView.loadUrl(URLUtil.guessUrl(getArguments().getString(ARG_URL)));
        return webView;
    }
}
