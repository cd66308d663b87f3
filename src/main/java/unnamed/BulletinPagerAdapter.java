/*
 * Provides ViewPager2 with one home page fragment per position, each made by HomePageFragment from
 * its index.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The home pages, one per tab: news, score, standings, player, videos. */
public final class BulletinPagerAdapter extends FragmentStateAdapter {
    public BulletinPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return HomePageFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        // The page count follows the length of HomePageFragment.LAYOUTS, so positions run from 0
        // to that length minus one.
        return HomePageFragment.LAYOUTS.length;
    }
}
