/*
 * Shows two web pages as swipeable tabs: a ViewPager holds one fragment per title and URL pair,
 * and a TabLayout shows their titles. onCreate builds the field list, inflates the layout, fills
 * the list, then hands it to MainPagerAdapter and links the tabs to the pager. The adapter keeps
 * the same list, so the tab order comes from the order of the adds. The screen also checks the SD
 * write permission at startup, and on each resume it sets up notifications, shows a banner ad and
 * loads a full-screen ad.
 */
package com.quaderen.indialivetv.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quaderen.indialivetv.R;
import com.quaderen.indialivetv.adapters.MainPagerAdapter;
import com.quaderen.indialivetv.models.PagerModel;
import com.quaderen.indialivetv.utility.AdUtils;
import com.quaderen.indialivetv.utility.PermissionUtils;

import java.util.ArrayList;

public class MainTabActivity extends BaseActivity {

    // Global variable
    private ViewPager mViewPager;
    private MainPagerAdapter mainPagerAdapter;
    private TabLayout tabLayout;

    // Local variable
    private Activity mActivity;
    private Context mContext;
    private ArrayList<PagerModel> mFragmentItems;

    /**
     * On creation of activity perform all initial functionality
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
        // The list is created empty here and filled only in initFunctionality, so initVar must run
        // first.
        mFragmentItems = new ArrayList<>();

        setMain(true);
    }

    /**
     * Initialise all UI components
     */
    private void initView() {
        setContentView(R.layout.activity_tab);
        mViewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);

        initToolbar();
        initDrawerMenu();
    }

    /**
     * Initialise activity, initVar() and other functionality of UI
     */
    private void initFunctionality() {
        setToolbarTitle(getString(R.string.app_name));

        // Position 0 is the home page and position 1 is page 1; moving these lines swaps the tabs.
        mFragmentItems.add(new PagerModel(getString(R.string.site_menu_home), getString(R.string.site_menu_home_url)));
        mFragmentItems.add(new PagerModel(getString(R.string.site_menu_page1), getString(R.string.site_menu_page1_url)));

        // The adapter keeps this same list object, so later changes to mFragmentItems change the
        // pages it reports.
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragmentItems);
        mViewPager.setAdapter(mainPagerAdapter);
        mainPagerAdapter.notifyDataSetChanged();

        // Must follow setAdapter, because TabLayout builds one tab per page from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);

        // Checks the SD write permission set, passing request code 113.
        PermissionUtils.isPermissionGranted(mActivity, PermissionUtils.SD_WRITE_PERMISSIONS, 113);
    }

    /**
     * Functionality to be performed on resume
     */
    @Override
    protected void onResume() {
        super.onResume();

        initNotification();

        AdUtils.getInstance(mContext).showBannerAd(findViewById(R.id.adView));

        AdUtils.getInstance(mContext).loadFullScreenAd(mActivity);
    }

}
