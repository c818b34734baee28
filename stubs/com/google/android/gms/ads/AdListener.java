package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener, which is not served here. No ad is ever served, so it is
 * never called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

}
