/*
 * Builds one home pager page chosen by a position argument. For every page but position 3,
 * onViewCreated reads the news team number from preferences; fetch downloads or reads the page's
 * data in the background, and build fills the views with it. For the standings page, table turns
 * each league's rows into aligned text. The position stays in the fragment's arguments and picks
 * the layout from LAYOUTS, and a result is dropped once the fragment's view has changed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.common.TextController;
import jp.cynezo.npbdata.screen.home.HomeNews;
import jp.cynezo.npbdata.screen.home.HomeScore;
import jp.cynezo.npbdata.screen.home.HomeStandings;
import jp.cynezo.npbdata.screen.home.HomeVideos;
import jp.cynezo.npbdata.standings.Standings;

/**
 * One home page of the pager, by position: news, score, standings, player ranking, videos. The
 * page's data are fetched off the main thread, then its section (HomeNews, HomeScore, ...) is
 * built on the main thread; the player page's PlayerRankLoadTask does both itself.
 */
public class HomePageFragment extends Fragment {
    /**
     * Indexed by position, so valid positions are 0 to 4; any other value makes onCreateView
     * throw.
     */
    public static final int[] LAYOUTS = {R.layout.home_page_news, R.layout.home_page_score,
            R.layout.home_page_standings, R.layout.home_page_player, R.layout.home_page_videos};
    public static final String FILES = "/data/data/jp.cynezo.npbdata/files/";

    /**
     * The position goes into the arguments bundle, which the framework restores when it recreates
     * the fragment, so later calls read it back from there.
     */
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int position = requireArguments().getInt("position");
        FragmentActivity activity = requireActivity();
        // Position 3 returns here, so fetch and build never receive it and their final branches
        // serve only position 4.
        if (position == 3) {
            new PlayerRankLoadTask(activity, view).start();
            return;
        }
        // The stored team number, default 50, is parsed by NumberUtils.toInt; it selects which
        // news files fetch downloads and which section build shows.
        int section = NumberUtils.toInt(new PrefStore("PermanentPref").getValue(activity, "HomeNewsTeam", "50"));
        new PitcherStore(activity.getApplicationContext()).runAsync(context -> fetch((Context) context, position, section), data -> {
            // The data are bound only while this fragment still shows the same view; if that view
            // was destroyed or recreated in the meantime, they are dropped instead of being bound
            // to stale widgets.
            if (getView() == view) {
                build(activity, view, position, section, data);
            }
        });
    }

    /** In the background: downloads the page's data into its cache; gives the games or the standings. */
    public static Object fetch(Context context, int position, int section) {
        if (position == 0) {
            // The update time is stored only when the news download reports success; the result of
            // the video news download that follows is not checked.
            if (new BatterDaoHolder(context, "https://widget-data.example/bbw/news/news_" + section + ".html")
                    .downloadToFile(DateTimeUtils.newsCachePath(-1), null, null)) {
                new PrefStore("UserPref").putLong(context, KeyBuilder.build(-1, "UpTimeNews_"), System.currentTimeMillis());
            }
            new BatterDaoHolder(context, "https://widget-data.example/bbw/news/videonews_" + section + ".html")
                    .downloadToFile(FILES + "videonews_cache_home.dat", null, null);
        } else if (position == 1) {
            // The worker's last score file stands in when the server cannot be reached.
            String text = BatterDaoHolder.get("https://score-server.example/bbw/score/score.dat");
            if (text == null) {
                text = TextController.readFile(FILES + "score_cache.dat");
            }
            // Splitting with limit -1 keeps trailing empty lines, but GameListParser skips them
            // because they have fewer than eight fields, so a final newline adds no game.
            return GameListParser.parse(context, new ArrayList<>(Arrays.asList(text.split("\n", -1))));
        } else if (position == 2) {
            new BatterDaoHolder(context, "https://baseball.yahoo.co.jp/npb/standings/").fetchToFile(FILES + "standings_cache.dat",
                    "<div id=\"standing\" class=\"target_modules\">", "<header class=\"bb-rankHead bb-rankHead--kind26\">");
            Standings standings = new Standings(context, 0, 2);
            standings.load();
            return standings;
        } else {
            new BatterDaoHolder(context, "https://media.example/bbw/youtube_video/videos.json")
                    .downloadToFile(FILES + "videos_cache.dat", null, null);
        }
        // Positions 0 and 4 return null and their build branches ignore data, while build casts
        // the list from position 1 and the standings from position 2.
        return null;
    }

    /** On the main thread: builds the page's section into its views. */
    public static void build(FragmentActivity activity, View view, int position, int section, Object data) {
        if (position == 0) {
            new HomeNews(activity, view, -1, section).bindNewsView(1, true);
        } else if (position == 1) {
            RecyclerView list = view.findViewById(R.id.score_content);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(new HomeScoreAdapter(new HomeScore(activity, view), (ArrayList) data));
        } else if (position == 2) {
            HomeStandings homeStandings = new HomeStandings(activity, view);
            Standings standings = (Standings) data;
            ((TextView) view.findViewById(R.id.standings_text)).setText(
                    table(activity.getString(R.string.standings_central), standings.centralDate, standings.centralRows, homeStandings.topSorted)
                            + "\n" + table(activity.getString(R.string.standings_pacific), standings.pacificDate, standings.pacificRows, homeStandings.topSorted));
        } else {
            // One column per 320dp of screen width, at least one: 800dp gives 2 columns, and 300dp
            // gives 0, which becomes 1.
            HomeVideos homeVideos = new HomeVideos(activity, view, Math.max(1, activity.getResources().getConfiguration().screenWidthDp / 320));
            RecyclerView list = view.findViewById(R.id.video_content);
            list.setLayoutManager(new GridLayoutManager(activity, homeVideos.columnCount));
            list.setAdapter(new ItemListAdapter(homeVideos, homeVideos.videoItems));
        }
    }

    /**
     * A league's table, one line a team: place, team, wins, losses, draws, percentage and the
     * leader's magic number or the games behind the team above, or (GameBack "top") the leader.
     */
    public static String table(String title, java.util.Date date, ArrayList<StandingsRow> rows, boolean fromTop) {
        // Only the hour is printed, with the minutes fixed as 00, in Tokyo time: 7 June 18:42
        // Tokyo time prints as 6/7 18:00.
        SimpleDateFormat format = new SimpleDateFormat("M/d H:00", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        StringBuilder sb = new StringBuilder(title).append("  ").append(format.format(date)).append('\n');
        float behind = 0;
        for (int i = 0; i < rows.size(); i++) {
            StandingsRow row = rows.get(i);
            // With fromTop, each row's gap to the team above, with negatives counted as 0, is
            // summed into a gap to the leader, so gaps of -1, 2.0 and 1.5 give 0, 2.0 and 3.5;
            // otherwise the row's own value is used.
            behind = fromTop ? behind + Math.max(0, row.gamesBehind) : row.gamesBehind;
            // The last column shows M plus the magic number when that number is positive,
            // otherwise a dash for a negative gap, otherwise the gap with one decimal; the team
            // name is left-aligned and padded to six characters.
            sb.append(String.format(Locale.US, "%d %-6s %3d %3d %2d %5s %5s\n", i + 1, RankUtils.getTeamName(null, row.teamId),
                    row.wins, row.losses, row.draws, row.winPct, row.magicNumber > 0 ? "M" + row.magicNumber
                            : row.gamesBehind < 0 ? "-" : String.format(Locale.US, "%.1f", behind)));
        }
        return sb.toString();
    }
}
