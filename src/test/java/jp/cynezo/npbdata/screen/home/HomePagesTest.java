/*
 * Runs the home activity against the local data server and swipes its pager to each of the five
 * pages. Each test waits until its page fills from the served data, then checks rows, texts and
 * the activity a tap starts. setUp gives each test a fresh server and activity, and tearDown
 * deletes every cache file the pages write, so the next test fetches again. page() settles the
 * pager and polls the page's view; started() drains started intents until one for the wanted
 * screen appears.
 */
package jp.cynezo.npbdata.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.TestSupport;
import jp.cynezo.npbdata.screen.PlayerBatterTable;
import jp.cynezo.npbdata.screen.WebViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BatterDaoHolder;
import unnamed.PrefStore;

/** A swipe through the home pager with the data server running: each page fills from the served data; a tap opens its target. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
    /**
     * Every cache file the pages and start-up write; all of them are deleted after each test.
     */
    private static final String[] CACHES = {"news_cache_-1.dat", "videonews_cache_home.dat", "videos_cache.dat", "standings_cache.dat",
            "batter_rank_cache.dat", "pitcher_rank_cache.dat", "news_counter_url_cache.dat", "home_info_cache.dat"};
    private HttpServer server;
    private BaseballBulletinWidget home;

    @Before
    public void setUp() throws Exception {
        TestSupport.mkFiles();
        TestSupport.startProviders();
        // Started before the activity so the pages' first fetches reach it.
        server = TestSupport.startDataServer();
        home = Robolectric.buildActivity(BaseballBulletinWidget.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopDataServer(server);
        for (String name : CACHES) {
            new File(TestSupport.FILES + name).delete();
        }
    }

    /** Swipes to the page and waits until its view shows text in the view with the id. */
    private View page(int position, int filledId) throws InterruptedException {
        ((ViewPager2) home.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        TestSupport.settle();
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which here
        // equals the position.
        View page = home.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
        TestSupport.await(() -> {
            View v = page.findViewById(filledId);
            // A TextView counts once it has any text, and a list once it has an adapter and at
            // least one laid-out row.
            return v instanceof TextView ? ((TextView) v).getText().length() > 0
                    : v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getChildCount() > 0;
        });
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        TestSupport.await(() -> {
            // Other activities may start first, so intents are taken in order until one targets
            // the class; the others are discarded.
            for (Intent i; found[0] == null && (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(cls.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void newsPageShowsTimelineRegistersNewItemAndCountsRead() throws Exception {
        View page = page(0, R.id.news_content);
        assertEquals("プロ野球のニュース", text(page, R.id.news_section));
        assertTrue(text(page, R.id.news_update_time).endsWith("更新"));
        RecyclerView list = page.findViewById(R.id.news_content);
        assertEquals(5, list.getAdapter().getItemCount());
        // The video item sorts first and carries the ▶ prefix.
        assertEquals("▶ 【動画】サヨナラ本塁打の瞬間", text(list.getChildAt(0), R.id.item_title));
        assertEquals("ドラゴンズ、接戦を制して連勝", text(list.getChildAt(1), R.id.item_title));
        String counter = "https://api.example/bbw/news_counter/news_counter_url.json";
        // The counter JSON is cached under its URL, and the new video item appears there once it
        // is registered.
        TestSupport.await(() -> BatterDaoHolder.get(counter).contains("video/detail/11"));

        list.getChildAt(1).performClick();
        assertEquals("https://baseball.yahoo.co.jp/npb/news/detail/1", started(WebViewer.class).getStringExtra("web_page_url"));
        // The read count for the tapped article becomes 1.
        TestSupport.await(() -> BatterDaoHolder.get(counter).matches("(?s).*news/detail/1\", [^}]*\"read_num\": 1.*"));
        // the tap decays the team points where the ranking reads them
        assertEquals(1f, new PrefStore("PermanentPref").getFloat(home, "TeamPointD", 0f), 0.001f);
    }

    @Test
    public void scorePageShowsOneRowPerGameAndOpensTheGame() throws Exception {
        View page = page(1, R.id.score_content);
        RecyclerView list = page.findViewById(R.id.score_content);
        // Six games; only rows on screen are laid out, so row 4 is reached by scrolling.
        assertEquals(6, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("中日", text(row, R.id.score_left_team));
        assertEquals("3 - 1", text(row, R.id.score_text));
        assertEquals("[試合終了]", text(row, R.id.score_status));
        // A finished game's row shows the result mark.
        assertEquals("⚪", text(row, R.id.score_left_mark));
        assertEquals("[7回裏]", text(list.getChildAt(1), R.id.score_status));
        list.scrollToPosition(4);
        TestSupport.settle();
        assertEquals("[中止]", text(list.findViewHolderForAdapterPosition(4).itemView, R.id.score_status));
        // findViewHolderForAdapterPosition returns only laid-out rows, so the list scrolls back
        // before the tap.
        list.scrollToPosition(0);
        TestSupport.settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://baseball.yahoo.co.jp/npb/game/2024050301/index",
                started(WebViewer.class).getStringExtra("web_page_url"));
    }

    @Test
    public void standingsPageShowsBothLeagues() throws Exception {
        // Stored before the page is built so the standings use it.
        home.getSharedPreferences("UserPref", Context.MODE_PRIVATE).edit().putString("GameBack", "top").commit();
        String text = text(page(2, R.id.standings_text), R.id.standings_text);
        assertTrue(text, text.startsWith("セ・リーグ  5/3 18:00\n1 巨人"));
        // games behind the leader (GameBack "top"): 1.5, then 1.0 more
        assertTrue(text, text.contains("1.5\n3 広島") && text.contains("2.5\n4 DeNA"));
        // The Pacific block follows, with M12 shown as given before its second team.
        assertTrue(text, text.contains("パ・リーグ") && text.contains("M12\n2 ロッテ"));
    }

    @Test
    public void playerPageFillsTheTablesAndGatesTheListsByReward() throws Exception {
        View page = page(3, R.id.rank_avg_cl_name1);
        assertEquals("石川 健", text(page, R.id.rank_avg_cl_name1));
        assertEquals("0.341", text(page, R.id.rank_avg_cl_stat1));
        assertEquals("巨人", text(page, R.id.rank_sv_cl_team2));
        // ties share the first rank: 21, 18, 18, 15 home runs
        assertEquals("2", text(page, R.id.rank_hr_cl_rank3));
        // After the tie, ranking resumes at 4 rather than 3.
        assertEquals("4", text(page, R.id.rank_hr_cl_rank4));
        assertEquals("1.80", text(page, R.id.rank_era_cl_stat1));
        assertTrue(text(page, R.id.rank_sync_time).endsWith("時 更新"));
        // The progress indicator is hidden once the tables are filled.
        assertEquals(View.GONE, page.findViewById(R.id.rank_progress).getVisibility());

        page.findViewById(R.id.rank_avg_cl_header).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the dialog records RewardPlayerListTime and opens the batter table.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = started(PlayerBatterTable.class);
        assertEquals("avg", intent.getStringExtra("sort_order"));
        // The header tap sends 20 in team_nos, while the team cell tapped below sends 7.
        assertEquals(20, intent.getIntExtra("team_nos", 0));
        assertTrue(new PrefStore("PermanentPref").getLong(home, "RewardPlayerListTime", 0) > 0);
        // within the hour the list opens at once
        page.findViewById(R.id.rank_hr_pl_team1).performClick();
        intent = started(PlayerBatterTable.class);
        assertEquals("hr", intent.getStringExtra("sort_order"));
        assertEquals(7, intent.getIntExtra("team_nos", 0));
    }

    @Test
    public void videosPageListsByViewGrowthAndOpensTheVideo() throws Exception {
        RecyclerView list = page(4, R.id.video_content).findViewById(R.id.video_content);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first row is the video the page ranks highest.
        assertEquals("【ハイライト】ソフトバンク vs ロッテ 5月3日", text(list.getChildAt(0), R.id.item_title));
        list.getChildAt(0).performClick();
        // The tap opens the video page with the item's id in the query.
        assertEquals("https://media.example/bbw/youtube_video/video.html?id=vid002",
                started(WebViewer.class).getStringExtra("web_page_url"));
    }
}
