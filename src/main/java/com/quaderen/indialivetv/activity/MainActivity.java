package com.quaderen.indialivetv.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.quaderen.indialivetv.R;
import com.quaderen.indialivetv.utility.AdUtils;
import com.quaderen.indialivetv.utility.AnalyticsUtils;

/**
 * Loads the site base URL in one web view, with banner and full-screen ads.
 */
public class MainActivity extends BaseActivity {

    // Global variable
    private TextView infoText;

    // Local variable
    private Activity mActivity;
    private Context mContext;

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
    }

    /**
     * Initialise all UI components
     */
    private void initView() {
        // The layout comes first. The view lookup and the toolbar, drawer and loader setup below
        // depend on it.
        setContentView(R.layout.activity_main);
        infoText = findViewById(R.id.info_text);

        initToolbar();
        initDrawerMenu();
        initLoader();

        setMain(true);
    }

    /**
     * Initialise activity, loadUrl content and other functionality of UI
     */
    private void initFunctionality() {
        setToolbarTitle(getString(R.string.app_name));

        initWebEngine();

        // The same string is loaded and tracked, so analytics records the start page.
        String webUrl = getString(R.string.site_base_url);
        loadUrl(webUrl);

        AnalyticsUtils.getAnalyticsUtils(mContext).trackEvent(webUrl);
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

        initNotification();

        // Both ads are requested on every resume, not just on first start. The layout must hold
        // adView.
        AdUtils.getInstance(mContext).showBannerAd(findViewById(R.id.adView));

        AdUtils.getInstance(mContext).loadFullScreenAd(mActivity);
    }

}
