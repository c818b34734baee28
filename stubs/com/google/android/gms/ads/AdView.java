package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's banner, which is not served here. No ad is ever served, so a
 * requested ad stays loading.
 */
public class AdView extends FrameLayout {

    private boolean mLoading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Never cleared here, unlike the SDK's.
        mLoading = true;
    }

    public boolean isLoading() {
        return mLoading;
    }

}
