package com.quaderen.indialivetv.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.quaderen.indialivetv.R;
import com.quaderen.indialivetv.service.PushMessagingService;

/**
 * Toolbar, drawer menu, loader, web engine, back navigation and notification channel shared by
 * every screen.
 */
public class BaseActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * How long after a first back press on a main screen a second one leaves, in milliseconds.
     */
    private static final long BACK_INTERVAL = 2000;

    // Local variable
    private Toolbar mToolbar;
    private DrawerLayout mDrawerLayout;
    private ProgressBar mLoader;
    private WebView mWebView;
    private boolean mIsMain, mFromPush;
    /**
     * Starts one interval in the past so the very first press always counts as a first press, even
     * soon after boot: at elapsedRealtime 500, 500 - (-2000) = 2500, which is at least 2000.
     */
    private long mBackPressedAt = -BACK_INTERVAL;

    /**
     * Marks a main screen, which asks for a second back press before it leaves
     */
    public void setMain(boolean isMain) {
        mIsMain = isMain;
    }

    /**
     * Marks a page opened from a push notification, whose back opens MainActivity
     */
    public void setFromPush(boolean fromPush) {
        mFromPush = fromPush;
    }

    /**
     * Makes the layout's Toolbar the action bar
     */
    public void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }

    /**
     * Sets the toolbar title; does nothing on a screen without toolbar
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Shows the toolbar's up arrow, which acts as back
     */
    public void enableBackButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens the drawer menu of the site's pages from a toggle in the toolbar
     */
    public void initDrawerMenu() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // Uses mToolbar, so initToolbar has to run before this for the toggle to sit in the
        // toolbar.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer, R.string.drawer);
        mDrawerLayout.addDrawerListener(toggle);
        // Matches the toggle's icon to whether the drawer is open right now.
        toggle.syncState();

        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
    }

    /**
     * Opens the picked drawer item's page in SinglePageActivity
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Every item other than navigation_about opens the home page.
        String pageUrl = getString(item.getItemId() == R.id.navigation_about
                ? R.string.site_menu_page1_url : R.string.site_menu_home_url);
        startActivity(new Intent(this, SinglePageActivity.class)
                .putExtra("title", item.getTitle().toString())
                .putExtra("url", pageUrl));
        // Set by initDrawerMenu, the only place that registers this listener, so it is not null
        // here.
        mDrawerLayout.closeDrawers();
        return true;
    }

    /**
     * Finds the layout's loader
     */
    public void initLoader() {
        mLoader = findViewById(R.id.loader);
    }

    /**
     * Sets up the layout's WebView: JavaScript on, links kept in the app, loader shown while a
     * page loads
     */
    public void initWebEngine() {
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // These callbacks use mLoader, so initLoader has to run before the first page starts
        // loading.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLoader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLoader.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Loads a page in the WebView
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * Creates the channel that push notifications are posted to, on Android 8 and later
     */
    public void initNotification() {
        // Notification channels exist only from Android 8 (API 26). Creating a channel that
        // already exists keeps the user's settings for it, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(PushMessagingService.CHANNEL_ID,
                            getString(R.string.notification_channel),
                            NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * Goes back in the WebView, else from a push page to MainActivity, else on a main screen
     * leaves on a second press only
     */
    @Override
    public void onBackPressed() {
        // The WebView's history comes first. mWebView is null on a screen that never called
        // initWebEngine.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (mFromPush) {
            // A page opened from a push may be alone in its task, so MainActivity is started
            // instead of going back.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (mIsMain && SystemClock.elapsedRealtime() - mBackPressedAt >= BACK_INTERVAL) {
            mBackPressedAt = SystemClock.elapsedRealtime();
            Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        } else {
            // A screen that is not main and not from a push leaves at once.
            super.onBackPressed();
        }
    }

    /**
     * The toolbar's up arrow acts as back
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as back, so a main screen also asks for a second
            // press.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
