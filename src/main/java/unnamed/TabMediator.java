package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Keeps a tab bar in step with a pager (material TabLayoutMediator role). */
public class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabLayoutMediator.TabConfigurationStrategy strategy;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** One tab per page of the pager's adapter, named by the strategy; the pager's page stays selected. */
    public void refresh() {
        // The tabs are rebuilt from scratch, so they always match the adapter's current count.
        this.tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        // A pager with no adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = this.tabLayout.newTab();
            this.strategy.onConfigureTab(tab, i);
            // Tabs are added unselected, so building them does not move the selection; only the
            // single selectTab below does.
            this.tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            // The choice is clamped to the last tab; for example, pager item 5 with 3 tabs selects
            // tab 2.
            this.tabLayout.selectTab(this.tabLayout.getTabAt(Math.min(this.viewPager.getCurrentItem(), count - 1)));
        }
    }
}
