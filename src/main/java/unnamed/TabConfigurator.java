/*
 * Names each home tab from the home_tab_titles string array, by the tab's position. The kind field
 * is stored but never read.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import jp.cynezo.npbdata.R;

/** Kind 12: names the home tabs. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final Activity activity;
    public final int kind;

    public TabConfigurator(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // A position past the end of the array throws, so the array needs a title for every page.
        tab.setText(activity.getResources().getStringArray(R.array.home_tab_titles)[position]);
    }
}
