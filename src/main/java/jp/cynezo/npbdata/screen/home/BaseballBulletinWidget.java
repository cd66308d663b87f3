/*
 * Hosts the home screen activity: onCreate applies the theme and sets up the toolbar and drawer,
 * starts ad loading unless the app is ad-free, runs a prompt chosen by the stored HomeCnt value,
 * registers background work and notification channels, and then increments HomeCnt. onResume
 * builds the tabbed ViewPager2 pager, and rebuilds it only after a time gap or when ads turn off.
 * The tracking methods all pass through showInterstitial, which runs the given task either
 * directly or through the interstitial object. trackNewsClick also starts a counter request on a
 * new thread. onDestroy calls BaseWidgetTask.cancelAll and removes the notification keys of each
 * of the 12 slots whose switch is off.
 */
package jp.cynezo.npbdata.screen.home;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.common.GeneralWorker;
import jp.cynezo.npbdata.screen.AdHideReward;

import unnamed.BulletinPagerAdapter;
import unnamed.NetworkUtils;
import unnamed.AdShowTask;
import unnamed.StartupTask;
import unnamed.ConfirmDialogBuilder;
import unnamed.BannerLoader;
import unnamed.BillingManager;
import unnamed.DispatchRunnable2;
import unnamed.ReviewPrompt;
import unnamed.DrawerNavListener;
import unnamed.BaseWidgetTask;
import unnamed.NewsItem;
import unnamed.NumberUtils;
import unnamed.RewardRequest;
import unnamed.TabConfigurator;
import unnamed.ReviewClickListener;
import unnamed.AdInitListener;
import unnamed.PrefStore;
import unnamed.ReviewTask;
import unnamed.OpenScreenListener;
import unnamed.MultiFunction;
import unnamed.ThemeHelper;
import unnamed.DelayedRunnable;
import unnamed.ResultCallback;
import unnamed.NewsCounterTask;
import unnamed.PitcherStore;
import unnamed.ExceptionHandling;
import unnamed.NotificationParamHolder;
import unnamed.EventParams;
import unnamed.ConfigStore;

/**
 * Lifecycle callbacks share state through public fields: lastInterstitialTime and
 * interstitialShown decide whether showInterstitial tries an ad, and optionsMenu is set only once
 * onCreateOptionsMenu has run.
 */
public class BaseballBulletinWidget extends AppCompatActivity {
    /**
     * Store built with the name PermanentPref; the reads and writes of HomeCnt, AdVolume,
     * HomeNewsTeam and the per-slot Ntf keys go through it.
     */
    public final PrefStore permanentPrefs;
    /**
     * Weak reference to this activity, so callers must handle null; showInterstitial does nothing
     * at all once it has been cleared.
     */
    public final WeakReference<Context> activityRef;
    public RewardRequest bannerAd;
    public ReviewPrompt interstitialAd;
    /**
     * Millisecond timestamp that showInterstitial compares with interstitialAdPeriod; it starts at
     * 0, so the first elapsed-time check passes for any realistic period.
     */
    public long lastInterstitialTime;
    /**
     * Reloaded from config on each showInterstitial call: 60000 when InterstitialAdPeriod is
     * missing, and -1 when the value is not an integer string.
     */
    public long interstitialAdPeriod;
    /**
     * Boxed flag; while it is TRUE, showInterstitial skips the ad and runs the task directly,
     * until the period has elapsed and the flag is cleared.
     */
    public Boolean interstitialShown;
    public Menu optionsMenu;
    public BillingManager pendingRequest;
    public int counter = 0;
    /**
     * Ad-free state seen at the previous onResume; a change from false to true forces a pager
     * rebuild.
     */
    public boolean lastAdsDisabled = false;
    public static final int DEFAULT_STATE = 0;

    /**
     * Time of the last pager build; starting at 0 makes the first onResume build the pager, since
     * the current time minus 0 exceeds ten minutes.
     */
    public Long lastSetupTime = 0L;
    private static final long SETUP_INTERVAL = 600000L; // 10 minutes in milliseconds

    /**
     * Runs before onCreate, so the preference store and the weak self-reference exist in every
     * lifecycle callback.
     */
    public BaseballBulletinWidget() {
        this.lastInterstitialTime = 0L;
        this.lastSetupTime = 0L;
        this.activityRef = new WeakReference<Context>(this);
        this.permanentPrefs = new PrefStore("PermanentPref");
        this.interstitialShown = Boolean.FALSE;
    }

    /**
     * Runs an AdShowTask for the event, either right away or through a DelayedRunnable handed to
     * interstitialAd.tryShow. The task runs directly when there is no interstitial object, it has
     * no loaded ad, interstitialShown is TRUE, or tryShow returns false, so each of these paths
     * still handles the event.
     */
    public final void showInterstitial(final EventParams eventParams) {
        final Context context = this.activityRef.get();
        if (context != null) {
            final ConfigStore configStore = new ConfigStore(context);
            configStore.load();
            String period = configStore.values.get("InterstitialAdPeriod");
            // Example: a config value of 30000 gives a 30 second period and a missing value gives
            // 60000. A value like 30s fails the regex and gives -1, which makes the elapsed check
            // below pass on each call.
            this.interstitialAdPeriod = period == null ? 60000L : period.matches("^-?[0-9]+$") ? Long.parseLong(period) : -1L;
            // Once the period has passed, the shown flag is cleared so that a loaded interstitial
            // can be tried again.
            if (System.currentTimeMillis() - this.lastInterstitialTime > this.interstitialAdPeriod) {
                this.interstitialShown = Boolean.FALSE;
            }
            final AdShowTask runnable = new AdShowTask(this, eventParams, context);
            ReviewPrompt interstitialAd = this.interstitialAd;
            if (interstitialAd == null || interstitialAd.loadedAd == null || this.interstitialShown) {
                runnable.run();
                return;
            }
            if (!this.interstitialAd.tryShow(new DelayedRunnable(6, this, runnable))) {
                runnable.run();
            }
        }
    }

    /**
     * Maps the click source n to an event type (2 to 1, 1 to 4, 3 to 8; other values keep the type
     * set by the EventParams constructor) and sends the event through showInterstitial. It then
     * builds a counter URL from URL-encoded news fields and hands it to NewsCounterTask on a new
     * thread.
     */
    public final void trackNewsClick(final NewsItem newsItem, final int n) {
        final Context context = this.activityRef.get();
        final String value = String.valueOf(50);
        // The team value defaults to the string 50 when HomeNewsTeam has no stored value.
        final String newsTeam = this.permanentPrefs.getValue(context, "HomeNewsTeam", value);
        String imageUrl = "";
        final EventParams eventParams = new EventParams((byte) 0, 8);
        eventParams.title = newsItem.title;
        eventParams.url = newsItem.url;
        if (n == 2) {
            eventParams.type = 1;
        } else if (n == 1) {
            eventParams.type = 4;
        } else if (n == 3) {
            eventParams.type = 8;
        }
        this.showInterstitial(eventParams);
        String url = "";
        String title = "";
        String source = "";
        // A null field becomes an empty string; if encoding throws, the fields not yet encoded
        // stay empty and the request is still sent.
        try {
            if (newsItem.url != null) {
                url = URLEncoder.encode(newsItem.url, "UTF-8");
            } else {
                url = "";
            }
            title = newsItem.title != null ? URLEncoder.encode(newsItem.title, "UTF-8") : "";
            source = newsItem.source != null ? URLEncoder.encode(newsItem.source, "UTF-8") : "";
            if (newsItem.imageUrl() != null) {
                imageUrl = URLEncoder.encode(newsItem.imageUrl(), "UTF-8");
            }
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        // Item type 2 is sent as video, and every other type as text.
        final String contentType = newsItem.type == 2 ? "video" : "text";
        // date must be non-null, or getTime throws before any request thread is started.
        final long time = newsItem.date.getTime();
        final StringBuilder sb = new StringBuilder();
        sb.append("https://api.example/bbw/news_counter/news_counter.php?type=");
        sb.append(newsTeam);
        sb.append("&url=");
        sb.append(url);
        sb.append("&date=");
        sb.append(time);
        sb.append("&title=");
        sb.append(title);
        sb.append("&source=");
        sb.append(source);
        sb.append("&image_url=");
        sb.append(imageUrl);
        sb.append("&type=");
        sb.append(contentType);
        final String counterUrl = sb.toString();
        // Started on its own thread, so this method returns without waiting for the request.
        new Thread(new NewsCounterTask(context, counterUrl, 0)).start();
    }

    /**
     * Sends only a URL through showInterstitial and keeps the event type set by the EventParams
     * constructor.
     */
    public final void trackEvent(final String url) {
        final EventParams eventParams = new EventParams((byte) 0, 8);
        eventParams.url = url;
        this.showInterstitial(eventParams);
    }

    /**
     * Same as trackEvent, but marks the event with type 6.
     */
    public final void trackTypedEvent(final String url) {
        final EventParams eventParams = new EventParams((byte) 0, 8);
        eventParams.url = url;
        eventParams.type = 6;
        this.showInterstitial(eventParams);
    }

    @Override
    public final void onBackPressed() {
        final DrawerLayout drawerLayout = (DrawerLayout) this.findViewById(R.id.navi_drawer);
        // While the start drawer is open, back closes it instead of
        // leaving the activity.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Order matters here: the theme is applied before super.onCreate and setContentView, and
     * HomeCnt is read at the start but written only on the last line, so every check below sees
     * the count from before this launch.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        final Context context = this.activityRef.get();
        this.setContentView(R.layout.activity_bulletin);
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        final PrefStore permanentPrefs = this.permanentPrefs;
        // launchCount is 0 on the first launch, and it chooses the prompt in the switch below.
        final int launchCount = permanentPrefs.getInt(this, 0, "HomeCnt");
        if (!NetworkUtils.isAdFree(context)) {
            // If the activity is already going away, this return skips all the rest of onCreate,
            // including the HomeCnt increment.
            if (this.isFinishing() || this.isDestroyed()) {
                return;
            }
            MobileAds.initialize(this, new AdInitListener());
            // Scales the stored level: the default 6 gives (6 + 2) * 0.1 = 0.8, and a level of 8
            // gives 1.0.
            MobileAds.setAppVolume((permanentPrefs.getInt(this, 6, "AdVolume") + 2) * 0.1F);
            // Loads an interstitial on two of every three launches: counts 0 and 2 load one, count
            // 1 does not, and the cycle repeats.
            int phase = (launchCount + 1) % 3;
            if (phase == 0 || phase == 1) {
                (this.interstitialAd = new ReviewPrompt(this, 30)).load();
            }
            new BannerLoader(this).load("bottom", false);
        }
        // Created whether or not the app is ad-free.
        this.bannerAd = new RewardRequest(this, 80);
        final ConfigStore configStore = new ConfigStore(context);
        configStore.load();
        String forceUpdate = configStore.values.get("ForceUpdate");
        // A missing ForceUpdate counts as 0. Example: a value of 3320 or more shows the inform
        // view, while 3319 leaves it as the layout set it.
        if ((forceUpdate == null ? 0 : NumberUtils.parseInt(forceUpdate)) >= 3320) {
            ((LinearLayout) this.findViewById(R.id.internet_not_connect_inform_view)).setVisibility(View.VISIBLE);
        }
        NotificationParamHolder notificationParamHolder = new NotificationParamHolder(this, 12);
        DrawerLayout drawerLayout = (DrawerLayout) this.findViewById(R.id.navi_drawer);
        // Register the drawer toggle and sync its indicator with the drawer state
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = (NavigationView) this.findViewById(R.id.drawer_navigation);
        navigationView.setNavigationItemSelectedListener(new DrawerNavListener(notificationParamHolder, false, drawerLayout, 20));
        // Started asynchronously with a result callback; onCreate does not wait for it.
        new PitcherStore(this).runAsync(new MultiFunction(0), new ResultCallback());
        new Thread(new StartupTask(context, 2)).start();
        // HomeCnt is read again but has not been written yet, so this matches launchCount == 0:
        // the pin request happens on the first launch only, and only where the launcher supports
        // pinned shortcuts.
        if (permanentPrefs.getInt(this, 0, "HomeCnt") == 0) {
            // The pinned shortcut reopens this activity with a VIEW action.
            Intent intent = new Intent(this, BaseballBulletinWidget.class);
            intent.setAction("android.intent.action.VIEW");
            ShortcutManager shortcutManager = this.getSystemService(ShortcutManager.class);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                shortcutManager.requestPinShortcut((new ShortcutInfo.Builder(this, "baseball_widget_shortcut")).setShortLabel(this.getString(R.string.app_name)).setIcon(Icon.createWithResource(this, R.mipmap.ic_launcher)).setIntent(intent).build(), null);
            }
        }
        ReviewTask reviewTask = new ReviewTask(context, (byte) 0);
        // Example: count 0 shows the review dialog, counts 1, 10 and 20 ask for notification
        // permission, 3 asks to ignore battery optimization, and 4 asks about data saver; 2 and
        // every other count do nothing.
        switch (launchCount) {
            case 0:
                ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(context, 1);
                dialogBuilder.setIconRes(R.drawable.ic_rate_review_blue_32dp);
                dialogBuilder.setTitleRes(R.string.dialog_title_review);
                String message = context.getString(R.string.dialog_message_review);
                ReviewClickListener reviewClickListener = new ReviewClickListener(reviewTask, 0);
                dialogBuilder.message = message;
                dialogBuilder.positiveListener = reviewClickListener;
                dialogBuilder.show();
                break;
            case 1:
            case 10:
            case 20:
                (new PitcherStore((AppCompatActivity) context)).showNotificationPermissionDialog();
                break;
            case 2:
            default:
                break;
            case 3:
                if (!context.getSystemService(PowerManager.class).isIgnoringBatteryOptimizations(context.getPackageName())) {
                    ExceptionHandling.requestIgnoreBatteryOptimization(context);
                }
                break;
            case 4:
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Data saver is on for this app.
                if (connectivityManager != null && connectivityManager.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                    ExceptionHandling.requestUnrestrictedData(context);
                }
                break;
        }

        // Enqueued on each launch that gets this far.
        GeneralWorker.enqueueDailyWork(context);
        // Creating a channel that already exists does not change
        // its importance, so this call is safe to repeat on each launch.
        NotificationChannel notificationChannel = new NotificationChannel("NtfChannelIdDailyScore", context.getString(R.string.label_setting_ntf_cat_daily_score), NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) context.getSystemService("notification")).createNotificationChannel(notificationChannel);
        // The channel of the ongoing team notification (NtfAlways).
        ((NotificationManager) context.getSystemService("notification")).createNotificationChannel(new NotificationChannel("NtfChannelIdAlways", context.getString(R.string.ntf_channel_always), NotificationManager.IMPORTANCE_LOW));
        // A new single-thread executor is created on each launch and passed to the task it runs.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new DispatchRunnable2(18, this, executor));
        // Written last so that the launch-count checks above use the old value; the stored count
        // rises by one for each onCreate that reaches this line.
        permanentPrefs.putInt(this, launchCount + 1, "HomeCnt");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Kept for updateRewardMenuItem, which does nothing until this reference is set.
        this.optionsMenu = menu;
        this.getMenuInflater().inflate(R.menu.menu_bulletin, menu);
        MenuItem item = menu.findItem(R.id.menu_reward);
        if (item != null) {
            // The reward item gets a custom action view, and updateRewardMenuItem looks inside it
            // for the rewardCount text.
            item.setActionView(this.getLayoutInflater().inflate(R.layout.reward_action_item, null));
            this.updateRewardMenuItem();
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BaseWidgetTask.cancelAll();

        // Checks notification slots 0 to 11. A slot whose NtfSW switch is stored as false has all
        // its Ntf keys removed, while a missing switch counts as on and the slot is kept.
        for (int tabKeyCount = 0; tabKeyCount < 12; ++tabKeyCount) {
            Context ctx = this.getApplicationContext();
            String key = "NtfSW_" + tabKeyCount;
            PrefStore prefStore = this.permanentPrefs;
            boolean swOn = prefStore.getBoolean(ctx, key, true);
            if (!swOn) {
                prefStore.remove(this.getApplicationContext(), "NtfSW_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfTeam_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventStart_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventWinning_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventLosing_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventEvenFromWinning_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventEvenFromLosing_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventWon_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventLost_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfEventDraw_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfRingtone_" + tabKeyCount);
                prefStore.remove(this.getApplicationContext(), "NtfVibration_" + tabKeyCount);
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read once and used both to hide the banner view and to detect the ad-state change below.
        boolean adFree = NetworkUtils.isAdFree((Context) this.activityRef.get());
        this.updateRewardMenuItem();
        if (adFree) {
            ((LinearLayout) this.findViewById(R.id.banner_ad_view)).setVisibility(View.GONE);
        }

        Long currentTime = System.currentTimeMillis();
        // Rebuilds the pager when more than SETUP_INTERVAL (10 minutes) has passed since the last
        // setup, or when ads are off and were on at the previous resume.
        if (currentTime - lastSetupTime > SETUP_INTERVAL || (!lastAdsDisabled && adFree)) {
            ViewPager2 viewPager = (ViewPager2) this.findViewById(R.id.view_pager);
            TabLayout tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
            // Keeps one page on each side of the current page in memory.
            viewPager.setOffscreenPageLimit(1);
            // Each rebuild attaches a new adapter and a new TabLayoutMediator to the same pager
            // and tab views.
            viewPager.setAdapter(new BulletinPagerAdapter(this.getSupportFragmentManager(), this.getLifecycle()));
            new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(this, 12)).attach();

            // The timestamp is taken after the build, so the ten-minute window starts when setup
            // finishes.
            lastSetupTime = System.currentTimeMillis();
        }

        // Records whether ads are off so the next resume can detect a change.
        lastAdsDisabled = adFree;
    }

    /**
     * Shows the reward item only when RewardDisableAcquired is true, and shows the
     * RewardDisableAdsCnt count only while AdHideReward.isRewardAdsDisabled returns true. Each
     * value is read from PermanentPref first, and from the default preferences only when
     * PermanentPref lacks the key; a key absent from both gives 0 or false.
     */
    public final void updateRewardMenuItem() {
        if (this.optionsMenu != null) {
            final MenuItem item = this.optionsMenu.findItem(R.id.menu_reward);
            if (item != null && item.getActionView() != null) {
                final View actionView = item.getActionView();
                int cnt = 0;
                if (this.getSharedPreferences("PermanentPref", 0).contains("RewardDisableAdsCnt")) {
                    cnt = this.getSharedPreferences("PermanentPref", 0).getInt("RewardDisableAdsCnt", 0);
                } else if (PreferenceManager.getDefaultSharedPreferences(this).contains("RewardDisableAdsCnt")) {
                    cnt = PreferenceManager.getDefaultSharedPreferences(this).getInt("RewardDisableAdsCnt", 0);
                }

                boolean acquired = false;
                if (this.getSharedPreferences("PermanentPref", 0).contains("RewardDisableAcquired")) {
                    acquired = this.getSharedPreferences("PermanentPref", 0).getBoolean("RewardDisableAcquired", false);
                } else if (PreferenceManager.getDefaultSharedPreferences(this).contains("RewardDisableAcquired")) {
                    acquired = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("RewardDisableAcquired", false);
                }

                final boolean rewardAdsDisabled = AdHideReward.isRewardAdsDisabled(this);
                if (!acquired) {
                    item.setVisible(false);
                } else {
                    item.setVisible(true);
                    actionView.setOnClickListener(new OpenScreenListener(this, 0));
                    final TextView rewardCount = actionView.findViewById(R.id.rewardCount);
                    if (rewardAdsDisabled) {
                        rewardCount.setVisibility(View.VISIBLE);
                        rewardCount.setText(String.valueOf(cnt));
                    } else {
                        rewardCount.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
