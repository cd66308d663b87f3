package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import jp.cynezo.npbdata.R;

/** One home page of the pager, by position. */
public class HomePageFragment extends Fragment {
    public static final int[] LAYOUTS = {R.layout.home_page_news, R.layout.home_page_score,
            R.layout.home_page_standings, R.layout.home_page_player, R.layout.home_page_videos};

    public static HomePageFragment newInstance(int position) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LAYOUTS[requireArguments().getInt("position")], container, false);
    }
}
