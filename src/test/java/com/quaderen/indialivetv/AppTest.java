/*
 * Starts each screen under Robolectric and checks what it shows, loads and logs. start runs an
 * activity through its whole setup, web reaches the shadow of its web_view, and lastEvent reads
 * the newest analytics log line. Notifications, started intents and permission requests are read
 * back from the shadows, and the back-press test relies on Robolectric's clock staying put.
 */
package com.quaderen.indialivetv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.RemoteMessage;
import com.quaderen.indialivetv.activity.*;
import com.quaderen.indialivetv.service.PushMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * Each screen from its start, the drawer, back navigation and push notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * These are the URLs the screens are expected to load: MainActivity opens BASE, home items
     * open HOME and the about item opens ABOUT.
     */
    private static final String BASE = "https://www.example.com/";
    private static final String HOME = BASE + "home";
    private static final String ABOUT = BASE + "about";

    /**
     * setup() runs create, start, postCreate, resume and visible, so the first page is already
     * requested before the test looks.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web_view));
    }

    /**
     * FirebaseAnalytics logs each event under this tag as its name followed by " key=value" pairs,
     * so a page view reads "page_view url=...". With nothing logged, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void mainStartsOnTheSiteWithLoaderUntilThePageFinishes() {
        MainActivity activity = start(MainActivity.class, null);
        assertEquals("India Live TV", activity.getSupportActionBar().getTitle());
        assertEquals(BASE, web(activity).getLastLoadedUrl());
        assertEquals("page_view url=" + BASE, lastEvent());
        View loader = activity.findViewById(R.id.loader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        // Null is enough here because BaseActivity's client ignores its arguments and only hides
        // the loader.
        web(activity).getWebViewClient().onPageFinished(null, BASE);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void drawerItemOpensItsPage() {
        // Firing the about item runs BaseActivity.onNavigationItemSelected, which starts
        // SinglePageActivity with the item's title and the about URL, while any other item gets
        // the home URL.
        MainActivity activity = start(MainActivity.class, null);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.navigation_about, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SinglePageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("About", started.getStringExtra("title"));
        assertEquals(ABOUT, started.getStringExtra("url"));
    }

    @Test
    public void mainBackGoesBackInTheWebViewThenLeavesOnSecondPress() {
        MainActivity activity = start(MainActivity.class, null);
        // Two history entries make canGoBack true, so the first press goes back one page and
        // leaves nothing further back.
        web(activity).pushEntryToHistory(BASE);
        web(activity).pushEntryToHistory(ABOUT);
        activity.onBackPressed();
        assertEquals(1, web(activity).getGoBackInvocations());
        // mBackPressedAt starts at -2000, so any clock reading t gives t + 2000 >= 2000: the toast
        // shows and the press time is kept.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to leave", ShadowToast.getTextOfLatestToast());
        // The clock has not moved, so the gap is 0 ms, which is under 2000, and
        // super.onBackPressed finishes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushMessageOpensItsPageAndBackThereOpensMain() throws Exception {
        // Starting MainActivity creates the "pages" channel that the notification is posted to.
        start(MainActivity.class, null);
        NotificationManager manager =
                RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(PushMessagingService.CHANNEL_ID));
        Bundle data = new Bundle();
        data.putString("title", "About");
        data.putString("url", ABOUT);
        // The Bundle becomes the message's data map, and onMessageReceived posts one notification
        // whose intent carries title, url and from_push.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("About", shadowOf(notification).getContentTitle());
        notification.contentIntent.send();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SinglePageActivity page = start(SinglePageActivity.class, intent);
        assertEquals("About", page.getSupportActionBar().getTitle());
        assertEquals(ABOUT, web(page).getLastLoadedUrl());
        // Only one page was loaded, so there is nothing to go back to, and the from_push branch
        // opens MainActivity and finishes.
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void bottomNavigationLoadsAndTracksEachTab() {
        BottomNavigationActivity activity = start(BottomNavigationActivity.class, null);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(HOME, web(activity).getLastLoadedUrl());
        navigation.setSelectedItemId(R.id.navigation_about);
        assertEquals(ABOUT, web(activity).getLastLoadedUrl());
        assertEquals("page_view url=" + ABOUT, lastEvent());
        navigation.setSelectedItemId(R.id.navigation_home);
        assertEquals(HOME, web(activity).getLastLoadedUrl());
        // Item 99 is one the screen does not handle, and setSelectedItemId keeps the old selection
        // when the listener refuses an item, so home stays selected.
        navigation.getMenu().add(0, 99, 0, "Other");
        navigation.setSelectedItemId(99);
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
    }

    @Test
    public void tabsLoadTheirPagesAndAskForStorageWhenNotGranted() {
        MainTabActivity activity = start(MainTabActivity.class, null);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("About", tabs.getTabAt(1).getText());
        // Fragments are listed in tab order, and each fragment's view is the WebView that
        // MainFragment returns.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(HOME, shadowOf((WebView) fragments.get(0).getView()).getLastLoadedUrl());
        assertEquals(ABOUT, shadowOf((WebView) fragments.get(1).getView()).getLastLoadedUrl());
        // Storage write was not granted, so PermissionUtils asked for it with request code 113.
        assertEquals(113, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once the permission is granted, isPermissionGranted finds nothing missing and a fresh
        // screen makes no request.
        assertNull(shadowOf(start(MainTabActivity.class, null)).getLastRequestedPermission());
    }

    @Test
    public void pagesShowTheirExtrasAndStartWithout() {
        for (Class<? extends BaseActivity> page : List.of(SinglePageActivity.class, NoAdActivity.class)) {
            BaseActivity activity = start(page, new Intent().putExtra("title", "About").putExtra("url", ABOUT));
            ActionBar actionBar = activity.getSupportActionBar();
            assertEquals("About", actionBar.getTitle());
            assertEquals(ActionBar.DISPLAY_HOME_AS_UP,
                    actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
            assertEquals(ABOUT, web(activity).getLastLoadedUrl());
            // The up arrow goes through onOptionsItemSelected to onBackPressed, and with no
            // history, no push flag and no main mark, super finishes the screen.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());

            // A null intent carries no extras, so the title stays null and no URL is loaded.
            BaseActivity bare = start(page, null);
            assertNull(bare.getSupportActionBar().getTitle());
            assertNull(web(bare).getLastLoadedUrl());
        }
    }

    @Test
    public void fullScreenHasNoToolbarAndRequestsABanner() {
        FullScreenActivity activity = start(FullScreenActivity.class, new Intent().putExtra("url", ABOUT));
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // There is no toolbar here, so getSupportActionBar() is null, which is the case
        // setToolbarTitle skips.
        assertNull(activity.getSupportActionBar());
        assertEquals(ABOUT, web(activity).getLastLoadedUrl());
        // A banner that has been asked for an ad reports isLoading as true.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
    }

}
