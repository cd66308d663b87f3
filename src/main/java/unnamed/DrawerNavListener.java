/*
 * Turns a tapped drawer item into a screen launch. The item id picks a class name under the app's
 * screen package. The activity comes from holder.value, which must be an Activity or the cast
 * throws. An id that matches no screen starts nothing, but the drawer still closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import jp.cynezo.npbdata.R;

/** The home drawer: each item opens its screen, then the drawer closes. */
public final class DrawerNavListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NotificationParamHolder holder;
    public final boolean keepSelection;
    public final DrawerLayout drawerLayout;
    public final int kind;

    public DrawerNavListener(NotificationParamHolder holder, boolean keepSelection, DrawerLayout drawerLayout, int kind) {
        this.holder = holder;
        this.keepSelection = keepSelection;
        this.drawerLayout = drawerLayout;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Activity activity = (Activity) holder.value;
        int id = item.getItemId();
        // Class names are plain strings, so a wrong name shows up only when startActivity throws
        // ActivityNotFoundException.
        String screen = id == R.id.drawer_widget_list ? "PreferenceList"
                : id == R.id.drawer_theme ? "PreferenceTheme"
                : id == R.id.drawer_notification ? "NotificationPreferenceActivity_NtfCh"
                : id == R.id.drawer_setting ? "CommonPreferenceActivity"
                : id == R.id.drawer_ad_hide_reward ? "AdHideReward"
                : id == R.id.drawer_subscription ? "Subscription"
                : id == R.id.drawer_batter_table ? "PlayerBatterTable"
                : id == R.id.drawer_pitcher_table ? "PlayerPitcherTable"
                : id == R.id.drawer_debug_display ? "DebugDisplay"
                : id == R.id.drawer_debug_log ? "DebugLog" : null;
        if (screen != null) {
            // The tables open on every team of both leagues, as the home player page's headers do.
            boolean pitchers = id == R.id.drawer_pitcher_table;
            // Every screen gets the same extras. The pitcher table sorts by era ascending (is_asc
            // true). All other screens, the batter table included, get sort_order "avg" with
            // is_asc false.
            activity.startActivity(new Intent().setClassName(activity, "jp.cynezo.npbdata.screen." + screen)
                    .putExtra("sort_order", pitchers ? "era" : "avg").putExtra("is_asc", pitchers)
                    .putExtra("team_nos", 22).putExtra("is_regulation_batting", true)
                    .putExtra("is_regulation_pitching", true));
        }
        drawerLayout.closeDrawers();
        // A true return makes NavigationView mark the tapped item as selected; with keepSelection
        // false the highlight stays where it was.
        return keepSelection;
    }
}
