/*
 * Checks the parsing and ranking rules behind the home pages without the pager. News parses cached
 * timeline markup, HomeNews scores the cached counter list, and HomeScoreAdapter rows are created
 * and bound by direct calls. Inputs are written to the cache files first and removed in tearDown,
 * and preferences set inside a test change only the objects built after them. A last test taps a
 * message row and builds the details screen from the intent that tap started.
 */
package jp.cynezo.npbdata.screen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.TestSupport;
import jp.cynezo.npbdata.common.TextController;
import jp.cynezo.npbdata.news.News;
import jp.cynezo.npbdata.screen.message.MessageDetails;
import jp.cynezo.npbdata.screen.message.MessageList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GameEntry;
import unnamed.HomeScoreAdapter;
import unnamed.NewsItem;
import unnamed.PrefStore;
import unnamed.SerializableRecord;

/** The rules the home pages rest on (timeline parsing, the news ranking, the score rows) and a message row's tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PrefStore prefs = new PrefStore("PermanentPref");

    @Before
    public void setUp() {
        TestSupport.mkFiles();
    }

    @After
    public void tearDown() {
        for (String name : new String[]{"news_cache_-1.dat", "videonews_cache_home.dat", "news_counter_url_cache.dat"}) {
            new File(TestSupport.FILES + name).delete();
        }
    }

    /**
     * Builds one timeline entry with the markup classes the parser looks for; a time of 0 writes
     * "?" instead of a date, and the credit holds an HTML entity that decodes to a comma.
     */
    private static String item(String link, String title, long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        return "<li class=\"cm-timeLine__item\"><a class=\"cm-timeLine__itemArticleLink\" href=\"" + link + "\">"
                + "<img class=\"cm-timeLine__itemThumbnailImg\" src=\"https://i/1.jpg\"><p class=\"cm-timeLine__itemTitle\">" + title
                + "</p><small class=\"cm-timeLine__itemCredit\">A&#44B</small><time class=\"cm-timeLine__itemTime\">"
                + (time == 0 ? "?" : format.format(new Date(time))) + "</time></a></li>";
    }

    @Test
    public void timelineKeepsTheLast12HoursNewestFirstAndEachPassStartsAfresh() {
        long now = System.currentTimeMillis();
        // the text timeline ends inside an item: the video pass must not go on with it
        TextController.writeFile(TestSupport.FILES + "news_cache_-1.dat", item("https://n/old", "old", now - 13 * 3600000L)
                + item("https://n/1", "one", now - 3600000L) + item("https://n/2", "two", now - 60000L)
                + "<li class=\"cm-timeLine__item\"><a class=\"cm-timeLine__itemArticleLink\" href=\"https://n/cut\">");
        TextController.writeFile(TestSupport.FILES + "videonews_cache_home.dat", item("https://v/1", "video", now - 1800000L));
        News news = new News(context, -1, 1);
        // Pass 1 reads the text timeline and pass 2 the video one.
        news.loadNews(1);
        news.loadNews(2);
        // The 13-hour-old item and the cut-off item are dropped, leaving n/2 (1 minute), v/1 (30
        // minutes) and n/1 (1 hour), newest first.
        assertEquals(3, news.items.size());
        assertEquals("https://n/2", news.items.get(0).url);
        assertEquals("https://v/1", news.items.get(1).url);
        // Items from the video pass carry type 2.
        assertEquals(2, news.items.get(1).type);
        assertEquals("A,B", news.items.get(2).source);
    }

    @Test
    public void rankingScoresReadsTimeTeamAndVideoAndKeepsTaggedItemsApart() {
        long now = System.currentTimeMillis();
        TextController.writeFile(TestSupport.FILES + "news_counter_url_cache.dat", "["
                + "{\"url\":\"u1\",\"date\":" + now + ",\"title\":\"text\",\"read_num\":4,\"type\":\"text\"},"
                + "{\"url\":\"u2\",\"date\":" + now + ",\"title\":\"video\",\"read_num\":2,\"type\":\"video\",\"image_url\":\"https://i/2.jpg\"},"
                + "{\"url\":\"u3\",\"date\":" + (now - 4 * 3600000L) + ",\"title\":\"old\",\"read_num\":99},"
                + "{\"url\":\"u4\",\"date\":" + now + ",\"title\":\"[TOP]top\",\"read_num\":0}]");
        HomeNews news = new HomeNews(context, new FrameLayout(context), -1, 50);
        // The [TOP] prefix takes u4 out of the ranking and is stripped from the top item's title.
        assertEquals("top", news.topNews.title);
        assertNull(news.jpNews);
        // u1: (4+1)×1×1×1×100 = 500; u2: (2+1)×1×1×2×100 = 600; u3 is four hours old, so its time
        // factor is 0.1: (99+1)×0.1×100 = 1000.
        assertEquals(3, news.newsItems.size());
        // (reads + 1) x time (down to 0.1 over 3 hours) x team x (video 2) x 100, highest first
        assertScores(news, "u3", 1000, "u2", 600, "u1", 500);
        // The video item keeps its image URL.
        assertEquals("https://i/2.jpg", ((NewsItem) news.newsItems.get(1)).imageUrl());

        prefs.putFloat(context, "TeamPointG", 30f);
        // With TeamPointG at 30, the remaining scores triple (1000 to 3000, 500 to 1500), and
        // turning HomeNewsVideo off drops the video item u2.
        prefs.putString(context, "HomeNewsVideo", "off");
        assertScores(new HomeNews(context, new FrameLayout(context), -1, 50), "u3", 3000, "u1", 1500);
    }

    private static void assertScores(HomeNews news, Object... urlsAndScores) {
        assertEquals(urlsAndScores.length / 2, news.newsItems.size());
        for (int i = 0; i < news.newsItems.size(); i++) {
            NewsItem item = (NewsItem) news.newsItems.get(i);
            assertEquals(urlsAndScores[2 * i], item.url);
            // Compared within 2, since each score depends on the time that has passed since the
            // test's now.
            assertEquals((int) urlsAndScores[2 * i + 1], item.score, 2);
        }
    }

    @Test
    public void scoreRowsFollowHomeSideAndResultMarkAndShowAPlaceholderWithoutGames() {
        // A right home side puts the away team on the left, and with ResultMark off no mark is
        // drawn.
        prefs.putString(context, "HorizontalHomeSide", "right");
        prefs.putBoolean(context, "ResultMark", false);
        ArrayList<GameEntry> games = new ArrayList<>();
        games.add(game(3, 3, 1));
        games.add(game(1, 0, 0));
        // Epoch day plus 18 hours minus the zone's raw offset is 18:00 local time, which a game
        // not yet started shows in place of a score.
        games.get(1).startTime = new Date(new Date(0).getTime() + 18 * 3600000L - TimeZone.getDefault().getRawOffset());
        HomeScore score = new HomeScore(context, null);
        HomeScoreAdapter adapter = new HomeScoreAdapter(score, games);
        RecyclerView.ViewHolder row = bind(adapter, 0);
        assertEquals("巨人", text(row, R.id.score_left_team));
        // The away score comes first because the away team is on the left: 1 - 3.
        assertEquals("1 - 3", text(row, R.id.score_text));
        assertEquals("", text(row, R.id.score_left_mark));
        row = bind(adapter, 1);
        assertEquals("18:00", text(row, R.id.score_text));
        assertEquals("[試合前]", text(row, R.id.score_status));

        adapter = new HomeScoreAdapter(score, new ArrayList());
        // An empty list still yields one placeholder row.
        assertEquals(1, adapter.getItemCount());
        assertEquals("本日の試合はありません", text(bind(adapter, 0), R.id.score_text));
    }

    private GameEntry game(int state, int homeScore, int awayScore) {
        GameEntry game = new GameEntry(context);
        game.state = state;
        game.homeTeam = 1;
        game.awayTeam = 3;
        game.homeScore = homeScore;
        game.awayScore = awayScore;
        return game;
    }

    private RecyclerView.ViewHolder bind(HomeScoreAdapter adapter, int position) {
        // Rows are created and bound directly, with no RecyclerView laying them out.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aMessageRowOpensItsDetails() {
        MessageList list = Robolectric.buildActivity(MessageList.class).setup().get();
        SerializableRecord record = new SerializableRecord();
        record.name = "お知らせ";
        record.extra = "本文";
        list.messages.add(record);
        RecyclerView rows = (RecyclerView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // The adapter is told about the added record and the work is settled, so the row is laid
        // out before the click.
        rows.getAdapter().notifyDataSetChanged();
        TestSupport.settle();
        rows.getChildAt(0).performClick();
        MessageDetails details = Robolectric.buildActivity(MessageDetails.class, shadowOf(list).getNextStartedActivity()).setup().get();
        String text = ((TextView) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        // The details text starts with the name on its own line and contains the body.
        assertTrue(text, text.startsWith("お知らせ\n") && text.contains("本文"));
    }
}
