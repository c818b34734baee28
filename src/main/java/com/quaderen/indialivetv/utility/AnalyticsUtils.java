/*
 * Wraps one FirebaseAnalytics handle in a single shared instance and logs each page view as a
 * "page_view" event carrying its url.
 */
package com.quaderen.indialivetv.utility;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs page views through FirebaseAnalytics.
 */
public class AnalyticsUtils {

    private static AnalyticsUtils sAnalyticsUtils;

    // Local variable
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Private, so instances come only from getAnalyticsUtils.
     */
    private AnalyticsUtils(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The first caller's context builds the instance, and contexts passed later are not used.
     */
    public static AnalyticsUtils getAnalyticsUtils(Context context) {
        if (sAnalyticsUtils == null) {
            sAnalyticsUtils = new AnalyticsUtils(context);
        }
        return sAnalyticsUtils;
    }

    /**
     * Logs one event carrying the page url
     */
    public void trackEvent(String url) {
        Bundle params = new Bundle();
        params.putString("url", url);
        mFirebaseAnalytics.logEvent("page_view", params);
    }

}
