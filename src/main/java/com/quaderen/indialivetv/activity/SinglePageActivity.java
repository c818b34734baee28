package com.quaderen.indialivetv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaderen.indialivetv.R;
import com.quaderen.indialivetv.utility.AdUtils;
import com.quaderen.indialivetv.utility.AnalyticsUtils;

/**
 * Banner ad on this page with one webView.
 */
public class SinglePageActivity extends BaseActivity {

    // Local variable
    private Activity mActivity;
    private Context mContext;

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
        initListener();
    }

    /**
     * Initialise all class level variables
     */
    private void initVar() {
        mActivity = this;
        mContext = mActivity.getApplicationContext();

        // Each extra is optional and read independently. Missing ones leave the fields null.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("title")) {
            pageTitle = intent.getStringExtra("title");
        }
        if (intent != null && intent.hasExtra("url")) {
            pageUrl = intent.getStringExtra("url");
        }

        // Only the presence of from_push matters. Its value is never read.
        if (intent != null && intent.hasExtra("from_push")) {
            setFromPush(true);
        }
    }

    /**
     * Initialise all UI components
     */
    private void initView() {
        setContentView(R.layout.activity_single_page);

        initToolbar();
        // The back button is enabled after initToolbar has run.
        enableBackButton();
        initLoader();
    }

    /**
     * Initialise activity, loadUrl content and other functionality of UI
     */
    private void initFunctionality() {
        setToolbarTitle(pageTitle);

        initWebEngine();
        // pageUrl may be null if the intent had no url extra. It is also the tracked event.
        loadUrl(pageUrl);

        AnalyticsUtils.getAnalyticsUtils(mContext).trackEvent(pageUrl);
    }

    /**
     * listeners for all UI component
     */
    private void initListener() {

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
