/*
 * Shows web pages in a screen with a toolbar, drawer menu and bottom navigation bar, using
 * BaseActivity helpers for the toolbar, drawer, loader and web engine. onCreate runs setup in a
 * fixed order: fields first, then layout and views, then the home page load, then the tab
 * listener. The first screen and each tab tap both go through loadPage, which re-initialises the
 * web engine, loads the URL and logs that URL as an analytics event. Each resume sets up
 * notifications and asks AdUtils to load a full-screen ad.
 */
package com.quaderen.indialivetv.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.quaderen.indialivetv.R;
import com.quaderen.indialivetv.utility.AdUtils;
import com.quaderen.indialivetv.utility.AnalyticsUtils;

public class BottomNavigationActivity extends BaseActivity {

    // Global variable
    private BottomNavigationView navigation;

    // Local variable
    private Activity mActivity;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initFunctionality and initListener, because both use views that
        // exist only after setContentView and findViewById.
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
        // The application context is kept for the AdUtils and AnalyticsUtils singletons, so they
        // do not hold on to this activity.
        mContext = mActivity.getApplicationContext();

        setMain(true);
    }

    /**
     * Initialise all UI components
     */
    private void initView() {
        // The layout has to be inflated first; until then findViewById and the toolbar, drawer and
        // loader setup have no views to bind to.
        setContentView(R.layout.activity_bottom_nav);
        navigation = findViewById(R.id.navigation);

        initToolbar();
        initDrawerMenu();
        initLoader();
    }

    /**
     * Initialise activity, initVar() and other functionality of UI
     */
    private void initFunctionality() {
        setToolbarTitle(getString(R.string.app_name));

        // Opens the home URL when the activity starts, so the first tab has content before any tab
        // is tapped.
        loadPage(getString(R.string.site_menu_home_url));
    }

    /**
     * listeners for all UI component
     */
    private void initListener() {
        // Listener for bottom navigation tabs
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Returning false for an unknown item id makes BottomNavigationView leave
                        // that item unselected.
                        boolean consumed = true;

                        switch (item.getItemId()) {
                            case R.id.navigation_home:
                                loadPage(getString(R.string.site_menu_home_url));
                                break;
                            case R.id.navigation_about:
                                loadPage(getString(R.string.site_menu_page1_url));
                                break;
                            default:
                                consumed = false;
                        }

                        return consumed;
                    }

                });
    }

    /**
     * Functionality to load a page in the WebView
     *
     * @param pageUrl to load
     */
    private void loadPage(String pageUrl) {
        // The web engine is set up again before every load, so every tab switch goes through the
        // same setup path.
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

        initNotification();

        // Runs on every resume, including the first one right after onCreate, so a full-screen ad
        // load is requested each time the screen comes back.
        AdUtils.getInstance(mContext).loadFullScreenAd(mActivity);
    }

}
