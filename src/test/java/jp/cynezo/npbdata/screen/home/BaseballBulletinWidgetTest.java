/*
 * Launches the home activity under Robolectric and checks its layout, drawer navigation and back
 * handling. It covers the server settings read from ConfigStore.homeInfo, the start-up tasks and
 * prompts chosen by HomeCnt, the reward menu item, cleanup on destroy, and the two tap paths that
 * open WebViewer. ConfigStore.homeInfo is static, so it is reset before and after each test, along
 * with the cache files a launch writes. Tests that need served data start a local HTTP server
 * first and stop it in finally, so a failing assertion cannot leave it running.
 */
package jp.cynezo.npbdata.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.TestSupport;
import jp.cynezo.npbdata.screen.WebViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ConfigStore;
import unnamed.NewsItem;
import unnamed.PrefStore;

/** The home screen: its setup, start-up tasks, prompts, menu, back and a tap that opens a link. */
@RunWith(RobolectricTestRunner.class)
public class BaseballBulletinWidgetTest {
    private final PrefStore prefs = new PrefStore("PermanentPref");

    @Before
    public void setUp() throws Exception {
        TestSupport.mkFiles();
        TestSupport.startProviders();
        // Static, so a value left by an earlier test would otherwise reach this test's launch.
        ConfigStore.homeInfo = null;
    }

    @After
    public void tearDown() {
        ConfigStore.homeInfo = null;
        // Deleted so the next test's launch cannot read this test's cached settings.
        new File(ConfigStore.CACHE).delete();
        new File(TestSupport.FILES + "news_counter_url_cache.dat").delete();
    }

    private static BaseballBulletinWidget launch() {
        return Robolectric.buildActivity(BaseballBulletinWidget.class).setup().get();
    }

    /** Runs the drawer's slide to its end (nothing draws frames here). */
    private static void slide(DrawerLayout drawer) {
        TestSupport.settle();
        // computeScroll advances the drawer's settling animation by hand; the settles around it
        // run the work queued before and after that step.
        drawer.computeScroll();
        TestSupport.settle();
    }

    @Test
    public void screenHasTitleTabsPagerAndDrawer() {
        BaseballBulletinWidget home = launch();
        assertEquals(home.getString(R.string.app_name), ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("ニュース", tabs.getTabAt(0).getText().toString());
        assertEquals(5, ((ViewPager2) home.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.internet_not_connect_inform_view).getVisibility());

        DrawerLayout drawer = home.findViewById(R.id.navi_drawer);
        // Opened without animation so the drawer is fully open at once.
        drawer.openDrawer(Gravity.START, false);
        NavigationView nav = home.findViewById(R.id.drawer_navigation);
        // Choosing the widget list item starts PreferenceList and begins closing the drawer, which
        // completes only after slide.
        nav.getMenu().performIdentifierAction(R.id.drawer_widget_list, 0);
        slide(drawer);
        assertEquals("jp.cynezo.npbdata.screen.PreferenceList",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backClosesTheDrawerFirst() {
        BaseballBulletinWidget home = launch();
        DrawerLayout drawer = home.findViewById(R.id.navi_drawer);
        drawer.openDrawer(Gravity.START, false);
        // With the drawer open, back closes it instead of finishing the activity.
        home.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void forceUpdateNoticeFromServerSettings() {
        // 3320 shows the notice in the view otherwise used for the offline notice, while 3319
        // leaves that view hidden.
        ConfigStore.homeInfo = "{\"ForceUpdate\":\"3320\"}";
        assertEquals(View.VISIBLE, launch().findViewById(R.id.internet_not_connect_inform_view).getVisibility());
        ConfigStore.homeInfo = "{\"ForceUpdate\":\"3319\"}";
        assertEquals(View.GONE, launch().findViewById(R.id.internet_not_connect_inform_view).getVisibility());
    }

    @Test
    public void firstLaunchDownloadsHomeInfoAndRunsStartupTasks() throws Exception {
        HttpServer server = TestSupport.startDataServer();
        try {
            BaseballBulletinWidget home = launch();
            // The download runs in the background, so the test waits until the static settings are
            // filled.
            TestSupport.await(() -> ConfigStore.homeInfo != null);
            String served = new String(Files.readAllBytes(new File("stubs/data/widget-data.example/bbw/home_info.html").toPath()),
                    StandardCharsets.UTF_8);
            // The cache file holds the served page byte for byte.
            assertEquals(served, new String(Files.readAllBytes(new File(ConfigStore.CACHE).toPath()), StandardCharsets.UTF_8));
            ConfigStore config = new ConfigStore(home);
            config.load();
            // Loading from the cache alone yields the served settings, such as
            // InterstitialAdPeriod.
            assertEquals("60000", config.values.get("InterstitialAdPeriod"));

            // The first launch counts itself in HomeCnt.
            assertEquals(1, prefs.getInt(home, 0, "HomeCnt"));
            // No purchase is queued, so the start-up billing check ends at 101.
            TestSupport.await(() -> prefs.getInt(home, 0, "SubsFailCnt") == 101);
            assertEquals(home.getString(R.string.dialog_title_review),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // The first launch also pins one shortcut and creates the daily score notification
            // channel.
            assertEquals(1, home.getSystemService(android.content.pm.ShortcutManager.class).getPinnedShortcuts().size());
            assertTrue(home.getSystemService(NotificationManager.class).getNotificationChannel("NtfChannelIdDailyScore") != null);
        } finally {
            TestSupport.stopDataServer(server);
        }
    }

    @Test
    public void laterLaunchesAskForNotificationsAndBattery() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // HomeCnt is stored before the launch, and with notifications switched off this launch
        // asks for them.
        prefs.putInt(context, 1, "HomeCnt");
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        launch();
        assertEquals(context.getString(R.string.ntf_permission_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // With HomeCnt stored as 3, the launch instead asks to be exempt from battery
        // optimization.
        prefs.putInt(context, 3, "HomeCnt");
        BaseballBulletinWidget home = launch();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void rewardItemShownOnlyOnceAcquired() {
        ActivityController<BaseballBulletinWidget> controller = Robolectric.buildActivity(BaseballBulletinWidget.class).setup();
        BaseballBulletinWidget home = controller.get();
        MenuItem item = home.optionsMenu.findItem(R.id.menu_reward);
        // Hidden before any reward has been acquired.
        assertFalse(item.isVisible());
        prefs.putBoolean(home, "RewardDisableAcquired", true);
        prefs.putInt(home, 2, "RewardDisableAdsCnt");
        prefs.putLong(home, "RewardDisableAdsTime", System.currentTimeMillis());
        // Pausing and resuming makes the activity re-read the reward values, as the item then
        // becomes visible.
        controller.pause().resume();
        assertTrue(item.isVisible());
        // The action view shows the stored reward count.
        assertEquals("2", ((android.widget.TextView) item.getActionView().findViewById(R.id.rewardCount)).getText().toString());
        item.getActionView().performClick();
        assertEquals("jp.cynezo.npbdata.screen.AdHideReward",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyDropsSettingsOfSwitchedOffSlots() {
        ActivityController<BaseballBulletinWidget> controller = Robolectric.buildActivity(BaseballBulletinWidget.class).setup();
        Context context = controller.get();
        // Slot 2 is switched off, while slot 3 has no switch stored.
        prefs.putBoolean(context, "NtfSW_2", false);
        prefs.putString(context, "NtfTeam_2", "5");
        prefs.putString(context, "NtfTeam_3", "6");
        controller.destroy();
        // On destroy, the switched-off slot's team is dropped and slot 3's team is kept.
        assertEquals("-", prefs.getString(context, "NtfTeam_2", "-"));
        assertEquals("6", prefs.getString(context, "NtfTeam_3", "-"));
    }

    @Test
    public void linkTapShowsInterstitialThenOpensWebViewer() throws Exception {
        BaseballBulletinWidget home = launch();
        // Waits until an interstitial has loaded so the tap below can show it.
        TestSupport.await(() -> home.interstitialAd.loadedAd != null);
        home.trackEvent("https://example.com/a");
        TestSupport.await(() -> home.interstitialShown);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewer.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/a", opened.getStringExtra("web_page_url"));
        // The default passed is true, so this proves the extra was written as false.
        assertFalse(opened.getBooleanExtra("ad_req", true));
    }

    @Test
    public void newsTapCountsTheReadOnTheCounter() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the handler records the path and raw query of
        // the counter call and answers 200 with no body (length -1).
        HttpServer counter = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        counter.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("news_counter.php")) {
                query.set(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        counter.start();
        // Points the app's server base at the local server so the counter call lands there.
        System.setProperty("npbdata.server", "http://127.0.0.1:" + counter.getAddress().getPort());
        try {
            BaseballBulletinWidget home = launch();
            NewsItem item = new NewsItem();
            item.title = "試合";
            item.url = "https://news.example/1";
            item.date = new java.util.Date(1000L);
            // Type 2 goes out as type=video in the query below.
            item.type = 2;
            home.trackNewsClick(item, 1);
            TestSupport.await(() -> query.get() != null);
            // The date is sent in milliseconds as stored, the title percent-encoded as UTF-8, and
            // the unset source and image URL as empty values.
            assertEquals("/api.example/bbw/news_counter/news_counter.php?type=50&url=https%3A%2F%2Fnews.example%2F1"
                    + "&date=1000&title=%E8%A9%A6%E5%90%88&source=&image_url=&type=video", query.get());
            // Besides counting, the tap opens the article in WebViewer.
            assertEquals("https://news.example/1", shadowOf(home).getNextStartedActivity().getStringExtra("web_page_url"));
        } finally {
            TestSupport.stopDataServer(counter);
        }
    }
}
