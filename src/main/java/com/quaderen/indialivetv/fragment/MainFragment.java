/*
 * A WebView built in code is the fragment's whole view, with JavaScript on, a plain WebViewClient
 * keeping links inside it, and the page from the "url" argument loaded at once.
 */
package com.quaderen.indialivetv.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One tab's page: loads its "url" argument in its own WebView.
 */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The fragment must be created with a Bundle holding "url", because getArguments() is null
        // without one.
        webView.loadUrl(getArguments().getString("url"));

        return webView;
    }

}
