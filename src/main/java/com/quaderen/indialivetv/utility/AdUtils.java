/*
 * Keeps one shared instance, made on the first getInstance call, that asks for ads: a banner is
 * filled in place, while a full-screen ad is built on each call and shown as soon as it loads.
 */
package com.quaderen.indialivetv.utility;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quaderen.indialivetv.R;

/**
 * Requests the banner and full-screen ads.
 */
public class AdUtils {

    private static AdUtils sAdUtils;

    public static AdUtils getInstance(Context context) {
        if (sAdUtils == null) {
            sAdUtils = new AdUtils();
        }
        return sAdUtils;
    }

    /**
     * Loads an ad request into the banner
     */
    public void showBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial ad and shows it once loaded
     */
    public void loadFullScreenAd(Activity activity) {
        // A new interstitial is made on each call, and it is final so the listener below can show
        // it.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

        });
        // The load is requested only after the listener is set, so the load event reaches it.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
