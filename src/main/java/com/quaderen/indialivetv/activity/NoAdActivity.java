package com.quaderen.indialivetv.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaderen.indialivetv.R;
import com.quaderen.indialivetv.utility.AnalyticsUtils;

/**
 * Web page with a toolbar and back button, opened with optional title and url extras. It has no
 * onResume, so no ads are requested.
 */
public class NoAdActivity extends BaseActivity {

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

        // Each extra is optional. A missing one leaves pageTitle or pageUrl null.
        Intent intent = getIntent();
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
        setContentView(R.layout.activity_no_ad);

        initToolbar();
        // The back button is enabled after initToolbar, as in SinglePageActivity.
        enableBackButton();
        initLoader();
    }

    /**
     * Initialise activity, loadUrl content and other functionality of UI
     */
    private void initFunctionality() {
        setToolbarTitle(pageTitle);

        // The engine is initialised before loadUrl, in the same order as the other screens.
        initWebEngine();
        loadUrl(pageUrl);

        AnalyticsUtils.getAnalyticsUtils(mContext).trackEvent(pageUrl);
    }

    /**
     * listeners for all UI component
     */
    private void initListener() {

    }

}
