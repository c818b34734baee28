package com.quaderen.indialivetv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.quaderen.indialivetv.R;
import com.quaderen.indialivetv.utility.AdUtils;
import com.quaderen.indialivetv.utility.AnalyticsUtils;

/**
 * Mask the activity in full screen mode, no need of title bar or any UI components
 */
public class FullScreenActivity extends BaseActivity {

    // Local variable
    private Activity mActivity;
    private Context mContext;

    /**
     * Both stay null when the intent lacks the matching extra. They are passed on unchecked.
     */
    private String pageTitle, pageUrl;

    /**
     * On creation of activity perform all initial functionality
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initFunctionality();
    }

    /**
     * Initialise all class level variables
     */
    private void initVar() {
        mActivity = this;
        mContext = mActivity.getApplicationContext();

        Intent intent = getIntent();
        // Each extra is optional and read independently. A missing url leaves pageUrl null for
        // loadUrl and tracking.
        if (intent != null && intent.hasExtra("title")) {
            pageTitle = intent.getStringExtra("title");
        }
        if (intent != null && intent.hasExtra("url")) {
            pageUrl = intent.getStringExtra("url");
        }
    }

    /**
     * Initialise all UI components
     */
    private void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// for full screen
        // Only the loader is initialised here. There is no toolbar or drawer setup, unlike the
        // main screens.
        setContentView(R.layout.activity_full_screen);

        initLoader();
    }

    /**
     * Initialise activity, loadUrl content and other functionality of UI
     */
    private void initFunctionality() {
        // pageTitle is null when no title extra was sent.
        setToolbarTitle(pageTitle);

        initWebEngine();
        loadUrl(pageUrl);

        AnalyticsUtils.getAnalyticsUtils(mContext).trackEvent(pageUrl);
    }

    /**
     * Functionality to be performed on resume
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A banner is requested on every resume. The layout must hold an AdView with id adView.
        AdUtils.getInstance(mContext).showBannerAd(findViewById(R.id.adView));
    }

}
