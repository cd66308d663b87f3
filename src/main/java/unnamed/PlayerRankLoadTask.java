/*
 * Keeps a batter ranking and a pitcher ranking cached on local storage and shows them on the home
 * screen. updateRefreshFlags reads the last successful download times from a preference store and,
 * under the fixed refresh mode, marks a table as due when its copy is more than an hour old,
 * showing a progress bar if anything is due. updateWidgets then downloads both files when either
 * flag is set, and records a new time for each download that succeeds. bindRankViews parses the
 * cached JSON into twelve lists, writes up to five rows per table with tie-aware ranks, attaches
 * click listeners and hides the progress bar. The two flags are the only state handed from the
 * first step to the second.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.List;

import jp.cynezo.npbdata.common.TextController;
import jp.cynezo.npbdata.screen.home.HomePlayer;

import org.json.JSONException;
import org.json.JSONObject;

import jp.cynezo.npbdata.R;

/**
 * Loads the batter and pitcher ranking tables: updateRefreshFlags decides whether a download is
 * due, updateWidgets downloads into the cache files, and bindRankViews fills the home screen from
 * those cache files.
 */
public final class PlayerRankLoadTask extends BaseWidgetTask {

    /**
     * Written by updateRefreshFlags and read by updateWidgets. A Java boolean field starts false,
     * so calling updateWidgets before any updateRefreshFlags call downloads nothing.
     */
    public boolean needBatterUpdate;
    /**
     * Pitcher counterpart of needBatterUpdate. updateWidgets tests the two flags with a logical
     * or, so one due table is enough to fetch both files.
     */
    public boolean needPitcherUpdate;
    /**
     * Destination files for the downloads in updateWidgets. bindRankViews reads through the
     * HomePlayer path fields instead of these, so fresh downloads reach the screen only when those
     * fields name the same files.
     */
    public final String batterCachePath;
    public final String pitcherCachePath;
    /**
     * Holds the last successful download time of each table, in milliseconds since the epoch,
     * under the keys UpTimeBatterRank and UpTimePitcherRank. updateWidgets writes those keys and
     * updateRefreshFlags reads them back.
     */
    public final PrefStore prefStore;
    /**
     * Selects the rule in updateRefreshFlags: 1 never refreshes, 2 refreshes tables older than an
     * hour, and any other value refreshes both. The constructor sets it to 2 and nothing changes
     * it, so the hourly rule is the one in effect.
     */
    public final int refreshMode;
    /**
     * Each table has its own downloader, bound to its source at construction. Both downloaders are
     * used only from updateWidgets.
     */
    public final BatterDaoHolder batterRankDownloader;
    public final BatterDaoHolder pitcherRankDownloader;
    /**
     * The view tree that holds every ranking cell, each header and the progress bar. When it is
     * null, bindRankViews does nothing and updateRefreshFlags shows no progress.
     */
    public final View rootView;

    /**
     * Nothing is read or downloaded here. The constructor only fixes the paths, the preference
     * store name, the refresh mode and the two downloaders, and it keeps the view for the later
     * steps.
     */
    public PlayerRankLoadTask(FragmentActivity activity, View view) {
        super(activity);
        this.batterCachePath = "/data/data/jp.cynezo.npbdata/files/batter_rank_cache.dat";
        this.pitcherCachePath = "/data/data/jp.cynezo.npbdata/files/pitcher_rank_cache.dat";
        this.prefStore = new PrefStore("PermanentPref");
        // Fixes the hourly rule described at the field, so updateRefreshFlags never takes its mode
        // 1 or mode 3 branch for this task.
        this.refreshMode = 2;
        this.batterRankDownloader = new BatterDaoHolder(activity, "https://hoxy.nagoya/bbw/player/data/batter_rank.json");
        this.pitcherRankDownloader = new BatterDaoHolder(activity, "https://hoxy.nagoya/bbw/player/data/pitcher_rank.json");
        this.rootView = view;
    }

    /**
     * Performs the downloads that updateRefreshFlags decided on. The two downloads run one after
     * the other and independently, so a failed batter download does not stop the pitcher one. A
     * time is saved only after a successful download, so a failed table keeps its old age and is
     * due again at the next check.
     */
    @Override
    public final void updateWidgets() {
        // Needed only for the preference writes below.
        Context context = (Context) this.contextRef.get();
        // One flag is enough to fetch both tables, so a due pitcher table also refreshes a batter
        // table that was still fresh.
        if (this.needBatterUpdate || this.needPitcherUpdate) {
            // downloadToFile reports success as a boolean. The two further arguments are passed as
            // null for both tables.
            if (this.batterRankDownloader.downloadToFile(this.batterCachePath, null, null)) {
                // Stored from the same clock that updateRefreshFlags later subtracts it from, so
                // the age computed there is in milliseconds.
                this.prefStore.putLong(context, "UpTimeBatterRank", System.currentTimeMillis());
            }
            // Tried even when the batter download failed. Its result affects only its own time
            // key.
            if (this.pitcherRankDownloader.downloadToFile(this.pitcherCachePath, null, null)) {
                this.prefStore.putLong(context, "UpTimePitcherRank", System.currentTimeMillis());
            }
        }
    }

    /**
     * Turns the two cached JSON files into the ranking tables. Both files are parsed in one try
     * block first, then the sync label is set, then each of the twelve tables is filled from its
     * list when that list exists. Each table's header click listener is attached whether or not
     * the table was filled. Finally the progress bar that updateRefreshFlags showed is hidden. The
     * method changes views, so it has to run on the thread that owns them.
     */
    @Override
    public final void bindRankViews() {
        String syncText;
        // Each list stays null until its array parses. A null list leaves that table's cells
        // showing whatever they held before.
        List<BattingStats> battingAvgCl = null;
        List<BattingStats> battingAvgPl = null;
        List<BattingStats> battingHrCl = null;
        List<BattingStats> battingHrPl = null;
        List<BattingStats> battingRbiCl = null;
        List<BattingStats> battingRbiPl = null;
        List<PitchingStats> pitchingEraCl = null;
        List<PitchingStats> pitchingEraPl = null;
        List<PitchingStats> pitchingWinsCl = null;
        List<PitchingStats> pitchingWinsPl = null;
        List<PitchingStats> pitchingSavesCl = null;
        List<PitchingStats> pitchingSavesPl = null;
        // If "Date" is never read, this stays 0 and the sync label keeps its previous text.
        long lastUpdateTime = 0;
        Context context = (Context) this.contextRef.get();
        View view = this.rootView;
        // Without a root view nothing is parsed, no listener is attached and the progress bar is
        // not hidden.
        if (view != null) {
            // Cells are found through playerView.rootView and the cache files through playerView's
            // path fields. Both listener types receive this object.
            HomePlayer playerView = new HomePlayer(context, view);
            // Source of the sync suffix string and of the team names returned by
            // RankUtils.teamName.
            Context playerContext = (Context) playerView.contextRef.get();

            // Lists parsed before a failure are kept; the rest stay null.
            try {
                // The batter file is handled first, and everything taken from the pitcher file
                // depends on this part succeeding.
                String batterCache = TextController.readFile(playerView.batterRankCachePath);
                JSONObject batterJson = new JSONObject(batterCache);
                // Date is taken only from the batter file and is read before any array, so the
                // sync time can appear even when a later array is missing. The pitcher file has no
                // bearing on the label.
                lastUpdateTime = batterJson.getLong("Date");
                // Arrays are parsed in this order. When, for example, RankAvgCl is missing, both
                // home run lists are kept, while the average, runs batted in and all pitcher lists
                // stay null.
                battingHrCl = RankJsonParser.parseBatterRanks(batterJson.getJSONArray("RankHrCl"));
                battingHrPl = RankJsonParser.parseBatterRanks(batterJson.getJSONArray("RankHrPl"));
                battingAvgCl = RankJsonParser.parseBatterRanks(batterJson.getJSONArray("RankAvgCl"));
                battingAvgPl = RankJsonParser.parseBatterRanks(batterJson.getJSONArray("RankAvgPl"));
                battingRbiCl = RankJsonParser.parseBatterRanks(batterJson.getJSONArray("RankRbiCl"));
                battingRbiPl = RankJsonParser.parseBatterRanks(batterJson.getJSONArray("RankRbiPl"));
                // Reached only after all six batter arrays have parsed, so any batter failure
                // leaves every pitcher table unfilled.
                String pitcherCache = TextController.readFile(playerView.pitcherRankCachePath);
                JSONObject pitcherJson = new JSONObject(pitcherCache);
                // Pitcher arrays follow the same pattern. A missing RankWCl keeps both ERA lists
                // and drops the wins and saves lists.
                pitchingEraCl = RankJsonParser.parsePitcherRanks(pitcherJson.getJSONArray("RankEraCl"));
                pitchingEraPl = RankJsonParser.parsePitcherRanks(pitcherJson.getJSONArray("RankEraPl"));
                pitchingWinsCl = RankJsonParser.parsePitcherRanks(pitcherJson.getJSONArray("RankWCl"));
                pitchingWinsPl = RankJsonParser.parsePitcherRanks(pitcherJson.getJSONArray("RankWPl"));
                pitchingSavesCl = RankJsonParser.parsePitcherRanks(pitcherJson.getJSONArray("RankSvCl"));
                pitchingSavesPl = RankJsonParser.parsePitcherRanks(pitcherJson.getJSONArray("RankSvPl"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The sync label is built even when parsing failed, but set only once "Date" was read.
            Calendar calendar = Calendar.getInstance();
            // Calendar.getInstance uses the default time zone, so the timestamp becomes local date
            // and time fields. When Date was never read, the fields come from the epoch, but that
            // text is discarded below.
            calendar.setTimeInMillis(lastUpdateTime);
            // Chooses between a 24-hour label and a 12-hour label, depending on
            // DateTimeUtils.is24HourFormat.
            if (DateTimeUtils.is24HourFormat()) {
                // Calendar.MONTH counts from zero, hence the plus one. A timestamp on 5 March at
                // 14:20 local time gives "3/5 14" followed by the sync suffix; minutes are
                // dropped.
                syncText = String.format("%d/%d %d%s", calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR_OF_DAY),
                        playerContext.getString(R.string.rank_sync_suffix));
            } else {
                // Calendar.HOUR runs from 0 to 11, so the same 14:20 timestamp gives "3/5 2", then
                // the label amPmLabel returns for the AM_PM field, then the suffix. Noon and
                // midnight both show hour 0.
                syncText = String.format("%d/%d %d%s%s", calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.HOUR),
                        DateTimeUtils.amPmLabel(calendar.get(Calendar.AM_PM)),
                        playerContext.getString(R.string.rank_sync_suffix));
            }
            // A zero timestamp means Date was never read, so the label from the previous run stays
            // in place.
            if (lastUpdateTime != 0) {
                ((TextView) playerView.rootView.findViewById(R.id.rank_sync_time))
                        .setText(syncText);
            }
            // Each table block below has the same shape: four arrays of five view ids for the
            // rank, name, team and stat cells, then one loop over the list. The list may hold at
            // most five entries, because the loop indexes these arrays by position. Shorter lists
            // leave the lower rows unchanged.
            if (battingAvgCl != null) {
                // Position k in each array is row k+1, so entry k of the list fills the k-th id of
                // all four arrays.
                int[] indexList = new int[]{R.id.rank_avg_cl_rank1,
                        R.id.rank_avg_cl_rank2,
                        R.id.rank_avg_cl_rank3,
                        R.id.rank_avg_cl_rank4,
                        R.id.rank_avg_cl_rank5};
                int[] nameList = new int[]{R.id.rank_avg_cl_name1,
                        R.id.rank_avg_cl_name2,
                        R.id.rank_avg_cl_name3,
                        R.id.rank_avg_cl_name4,
                        R.id.rank_avg_cl_name5};
                int[] teamList = new int[]{R.id.rank_avg_cl_team1,
                        R.id.rank_avg_cl_team2,
                        R.id.rank_avg_cl_team3,
                        R.id.rank_avg_cl_team4,
                        R.id.rank_avg_cl_team5};
                int[] statsList = new int[]{R.id.rank_avg_cl_stat1,
                        R.id.rank_avg_cl_stat2,
                        R.id.rank_avg_cl_stat3,
                        R.id.rank_avg_cl_stat4,
                        R.id.rank_avg_cl_stat5};
                // Tied entries share the rank of the first one in the tie.
                for (int i = 0, tieRank = 0; i < battingAvgCl.size(); i++) {
                    // Ranks come from list order; nothing here sorts. For averages 0.350, 0.320,
                    // 0.320, 0.300 the loop gives 1, 2, 2, 4. Only neighbours are compared, so
                    // equal values that are not adjacent get different ranks.
                    if (i == 0) {
                        tieRank = 1;
                    } else if (battingAvgCl.get(i - 1).battingAverage != battingAvgCl.get(i).battingAverage) {
                        // A new value takes its position plus one, which skips the ranks the tie
                        // used up. In the example above, the fourth entry becomes 4, not 3.
                        tieRank = i + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList[i])).setText(String.valueOf(tieRank));
                    ((TextView) playerView.rootView.findViewById(nameList[i])).setText(battingAvgCl.get(i).playerName);
                    // The name cell listener is built with code 4 and carries the player id in its
                    // text field. The team cell gets code 13, and its tag holds the team id as an
                    // Integer. The stat cell shows the average with three decimals, so 0.3 shows
                    // as 0.300. The header gets code 19.
                    HomePlayerClickListener mPlayerListener = new HomePlayerClickListener(playerView, 4);
                    mPlayerListener.text = battingAvgCl.get(i).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList[i])).setOnClickListener(mPlayerListener);
                    ((TextView) playerView.rootView.findViewById(teamList[i])).setText(RankUtils.teamName(playerContext, battingAvgCl.get(i).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList[i])).setTag(Integer.valueOf(battingAvgCl.get(i).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList[i])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 13));
                    ((TextView) playerView.rootView.findViewById(statsList[i])).setText(String.format("%.3f", battingAvgCl.get(i).battingAverage));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_avg_cl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 19));
            // Home run table in the Cl group. Ties are found on homeRuns, the stat cell shows the
            // whole count through String.valueOf, and the name, team and header listeners use
            // codes 10, 20 and 21.
            if (battingHrCl != null) {
                int[] indexList2 = new int[]{R.id.rank_hr_cl_rank1,
                        R.id.rank_hr_cl_rank2,
                        R.id.rank_hr_cl_rank3,
                        R.id.rank_hr_cl_rank4,
                        R.id.rank_hr_cl_rank5};
                int[] nameList2 = new int[]{R.id.rank_hr_cl_name1,
                        R.id.rank_hr_cl_name2,
                        R.id.rank_hr_cl_name3,
                        R.id.rank_hr_cl_name4,
                        R.id.rank_hr_cl_name5};
                int[] teamList2 = new int[]{R.id.rank_hr_cl_team1,
                        R.id.rank_hr_cl_team2,
                        R.id.rank_hr_cl_team3,
                        R.id.rank_hr_cl_team4,
                        R.id.rank_hr_cl_team5};
                int[] statsList2 = new int[]{R.id.rank_hr_cl_stat1,
                        R.id.rank_hr_cl_stat2,
                        R.id.rank_hr_cl_stat3,
                        R.id.rank_hr_cl_stat4,
                        R.id.rank_hr_cl_stat5};
                // Same tie rule as the average table: home run counts 30, 30, 28 give ranks 1, 1,
                // 3.
                for (int i2 = 0, tieRank2 = 0; i2 < battingHrCl.size(); i2++) {
                    if (i2 == 0) {
                        tieRank2 = 1;
                    } else if (battingHrCl.get(i2 - 1).homeRuns != battingHrCl.get(i2).homeRuns) {
                        tieRank2 = i2 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList2[i2])).setText(String.valueOf(tieRank2));
                    ((TextView) playerView.rootView.findViewById(nameList2[i2])).setText(battingHrCl.get(i2).playerName);
                    // The player id travels in the listener's text field, as in the other tables.
                    HomePlayerClickListener mPlayerListener2 = new HomePlayerClickListener(playerView, 10);
                    mPlayerListener2.text = battingHrCl.get(i2).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList2[i2])).setOnClickListener(mPlayerListener2);
                    ((TextView) playerView.rootView.findViewById(teamList2[i2])).setTag(Integer.valueOf(battingHrCl.get(i2).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList2[i2])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 20));
                    ((TextView) playerView.rootView.findViewById(teamList2[i2])).setText(RankUtils.teamName(playerContext, battingHrCl.get(i2).teamId));
                    ((TextView) playerView.rootView.findViewById(statsList2[i2])).setText(String.valueOf(battingHrCl.get(i2).homeRuns));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_hr_cl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 21));
            // Runs batted in table in the Cl group, ranked on runsBattedIn, with name, team and
            // header codes 11, 22 and 23.
            if (battingRbiCl != null) {
                int[] indexList3 = new int[]{R.id.rank_rbi_cl_rank1,
                        R.id.rank_rbi_cl_rank2,
                        R.id.rank_rbi_cl_rank3,
                        R.id.rank_rbi_cl_rank4,
                        R.id.rank_rbi_cl_rank5};
                int[] nameList3 = new int[]{R.id.rank_rbi_cl_name1,
                        R.id.rank_rbi_cl_name2,
                        R.id.rank_rbi_cl_name3,
                        R.id.rank_rbi_cl_name4,
                        R.id.rank_rbi_cl_name5};
                int[] teamList3 = new int[]{R.id.rank_rbi_cl_team1,
                        R.id.rank_rbi_cl_team2,
                        R.id.rank_rbi_cl_team3,
                        R.id.rank_rbi_cl_team4,
                        R.id.rank_rbi_cl_team5};
                int[] statsList3 = new int[]{R.id.rank_rbi_cl_stat1,
                        R.id.rank_rbi_cl_stat2,
                        R.id.rank_rbi_cl_stat3,
                        R.id.rank_rbi_cl_stat4,
                        R.id.rank_rbi_cl_stat5};
                // Counts 90, 85, 85, 85, 80 rank as 1, 2, 2, 2, 5.
                for (int i3 = 0, tieRank3 = 0; i3 < battingRbiCl.size(); i3++) {
                    if (i3 == 0) {
                        tieRank3 = 1;
                    } else if (battingRbiCl.get(i3 - 1).runsBattedIn != battingRbiCl.get(i3).runsBattedIn) {
                        tieRank3 = i3 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList3[i3])).setText(String.valueOf(tieRank3));
                    ((TextView) playerView.rootView.findViewById(nameList3[i3])).setText(battingRbiCl.get(i3).playerName);
                    HomePlayerClickListener mPlayerListener3 = new HomePlayerClickListener(playerView, 11);
                    mPlayerListener3.text = battingRbiCl.get(i3).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList3[i3])).setOnClickListener(mPlayerListener3);
                    ((TextView) playerView.rootView.findViewById(teamList3[i3])).setText(RankUtils.teamName(playerContext, battingRbiCl.get(i3).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList3[i3])).setTag(Integer.valueOf(battingRbiCl.get(i3).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList3[i3])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 22));
                    ((TextView) playerView.rootView.findViewById(statsList3[i3])).setText(String.valueOf(battingRbiCl.get(i3).runsBattedIn));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_rbi_cl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 23));
            // Average table in the Pl group, printed with three decimals like the Cl one. Its
            // name, team and header codes are 0, 0 and 1.
            if (battingAvgPl != null) {
                int[] indexList4 = new int[]{R.id.rank_avg_pl_rank1,
                        R.id.rank_avg_pl_rank2,
                        R.id.rank_avg_pl_rank3,
                        R.id.rank_avg_pl_rank4,
                        R.id.rank_avg_pl_rank5};
                int[] nameList4 = new int[]{R.id.rank_avg_pl_name1,
                        R.id.rank_avg_pl_name2,
                        R.id.rank_avg_pl_name3,
                        R.id.rank_avg_pl_name4,
                        R.id.rank_avg_pl_name5};
                int[] teamList4 = new int[]{R.id.rank_avg_pl_team1,
                        R.id.rank_avg_pl_team2,
                        R.id.rank_avg_pl_team3,
                        R.id.rank_avg_pl_team4,
                        R.id.rank_avg_pl_team5};
                int[] statsList4 = new int[]{R.id.rank_avg_pl_stat1,
                        R.id.rank_avg_pl_stat2,
                        R.id.rank_avg_pl_stat3,
                        R.id.rank_avg_pl_stat4,
                        R.id.rank_avg_pl_stat5};
                // Ties compare the stored battingAverage values, not the printed text. Two
                // averages that print the same, such as 0.3201 and 0.3204 both shown as 0.320, can
                // therefore get different ranks.
                for (int i4 = 0, tieRank4 = 0; i4 < battingAvgPl.size(); i4++) {
                    if (i4 == 0) {
                        tieRank4 = 1;
                    } else if (battingAvgPl.get(i4 - 1).battingAverage != battingAvgPl.get(i4).battingAverage) {
                        tieRank4 = i4 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList4[i4])).setText(String.valueOf(tieRank4));
                    ((TextView) playerView.rootView.findViewById(nameList4[i4])).setText(battingAvgPl.get(i4).playerName);
                    HomePlayerClickListener mPlayerListener4 = new HomePlayerClickListener(playerView, 0);
                    mPlayerListener4.text = battingAvgPl.get(i4).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList4[i4])).setOnClickListener(mPlayerListener4);
                    ((TextView) playerView.rootView.findViewById(teamList4[i4])).setText(RankUtils.teamName(playerContext, battingAvgPl.get(i4).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList4[i4])).setTag(Integer.valueOf(battingAvgPl.get(i4).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList4[i4])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 0));
                    ((TextView) playerView.rootView.findViewById(statsList4[i4])).setText(String.format("%.3f", battingAvgPl.get(i4).battingAverage));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_avg_pl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 1));
            // Home run table in the Pl group, with name, team and header codes 1, 2 and 3.
            if (battingHrPl != null) {
                int[] indexList5 = new int[]{R.id.rank_hr_pl_rank1,
                        R.id.rank_hr_pl_rank2,
                        R.id.rank_hr_pl_rank3,
                        R.id.rank_hr_pl_rank4,
                        R.id.rank_hr_pl_rank5};
                int[] nameList5 = new int[]{R.id.rank_hr_pl_name1,
                        R.id.rank_hr_pl_name2,
                        R.id.rank_hr_pl_name3,
                        R.id.rank_hr_pl_name4,
                        R.id.rank_hr_pl_name5};
                int[] teamList5 = new int[]{R.id.rank_hr_pl_team1,
                        R.id.rank_hr_pl_team2,
                        R.id.rank_hr_pl_team3,
                        R.id.rank_hr_pl_team4,
                        R.id.rank_hr_pl_team5};
                int[] statsList5 = new int[]{R.id.rank_hr_pl_stat1,
                        R.id.rank_hr_pl_stat2,
                        R.id.rank_hr_pl_stat3,
                        R.id.rank_hr_pl_stat4,
                        R.id.rank_hr_pl_stat5};
                // The loop counter and the rank are declared together, so the rank from the
                // previous entry carries into the next iteration; that is how a tie reuses it.
                for (int i5 = 0, tieRank5 = 0; i5 < battingHrPl.size(); i5++) {
                    if (i5 == 0) {
                        tieRank5 = 1;
                    } else if (battingHrPl.get(i5 - 1).homeRuns != battingHrPl.get(i5).homeRuns) {
                        tieRank5 = i5 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList5[i5])).setText(String.valueOf(tieRank5));
                    ((TextView) playerView.rootView.findViewById(nameList5[i5])).setText(battingHrPl.get(i5).playerName);
                    HomePlayerClickListener mPlayerListener5 = new HomePlayerClickListener(playerView, 1);
                    mPlayerListener5.text = battingHrPl.get(i5).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList5[i5])).setOnClickListener(mPlayerListener5);
                    ((TextView) playerView.rootView.findViewById(teamList5[i5])).setText(RankUtils.teamName(playerContext, battingHrPl.get(i5).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList5[i5])).setTag(Integer.valueOf(battingHrPl.get(i5).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList5[i5])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 2));
                    ((TextView) playerView.rootView.findViewById(statsList5[i5])).setText(String.valueOf(battingHrPl.get(i5).homeRuns));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_hr_pl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 3));
            // Runs batted in table in the Pl group, with name, team and header codes 2, 4 and 5.
            if (battingRbiPl != null) {
                int[] indexList6 = new int[]{R.id.rank_rbi_pl_rank1,
                        R.id.rank_rbi_pl_rank2,
                        R.id.rank_rbi_pl_rank3,
                        R.id.rank_rbi_pl_rank4,
                        R.id.rank_rbi_pl_rank5};
                int[] nameList6 = new int[]{R.id.rank_rbi_pl_name1,
                        R.id.rank_rbi_pl_name2,
                        R.id.rank_rbi_pl_name3,
                        R.id.rank_rbi_pl_name4,
                        R.id.rank_rbi_pl_name5};
                int[] teamList6 = new int[]{R.id.rank_rbi_pl_team1,
                        R.id.rank_rbi_pl_team2,
                        R.id.rank_rbi_pl_team3,
                        R.id.rank_rbi_pl_team4,
                        R.id.rank_rbi_pl_team5};
                int[] statsList6 = new int[]{R.id.rank_rbi_pl_stat1,
                        R.id.rank_rbi_pl_stat2,
                        R.id.rank_rbi_pl_stat3,
                        R.id.rank_rbi_pl_stat4,
                        R.id.rank_rbi_pl_stat5};
                // With a single entry, only row one is written, with rank 1, and rows two to five
                // keep their earlier text.
                for (int i6 = 0, tieRank6 = 0; i6 < battingRbiPl.size(); i6++) {
                    if (i6 == 0) {
                        tieRank6 = 1;
                    } else if (battingRbiPl.get(i6 - 1).runsBattedIn != battingRbiPl.get(i6).runsBattedIn) {
                        tieRank6 = i6 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList6[i6])).setText(String.valueOf(tieRank6));
                    ((TextView) playerView.rootView.findViewById(nameList6[i6])).setText(battingRbiPl.get(i6).playerName);
                    HomePlayerClickListener mPlayerListener6 = new HomePlayerClickListener(playerView, 2);
                    mPlayerListener6.text = battingRbiPl.get(i6).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList6[i6])).setOnClickListener(mPlayerListener6);
                    ((TextView) playerView.rootView.findViewById(teamList6[i6])).setText(RankUtils.teamName(playerContext, battingRbiPl.get(i6).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList6[i6])).setTag(Integer.valueOf(battingRbiPl.get(i6).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList6[i6])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 4));
                    ((TextView) playerView.rootView.findViewById(statsList6[i6])).setText(String.valueOf(battingRbiPl.get(i6).runsBattedIn));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_rbi_pl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 5));
            // First pitcher table. Pitcher entries expose their name as name rather than
            // playerName, and the ERA is printed with two decimals, so 2.5 shows as 2.50. The
            // name, team and header codes are 3, 6 and 7.
            if (pitchingEraCl != null) {
                int[] indexList7 = new int[]{R.id.rank_era_cl_rank1,
                        R.id.rank_era_cl_rank2,
                        R.id.rank_era_cl_rank3,
                        R.id.rank_era_cl_rank4,
                        R.id.rank_era_cl_rank5};
                int[] nameList7 = new int[]{R.id.rank_era_cl_name1,
                        R.id.rank_era_cl_name2,
                        R.id.rank_era_cl_name3,
                        R.id.rank_era_cl_name4,
                        R.id.rank_era_cl_name5};
                int[] teamList7 = new int[]{R.id.rank_era_cl_team1,
                        R.id.rank_era_cl_team2,
                        R.id.rank_era_cl_team3,
                        R.id.rank_era_cl_team4,
                        R.id.rank_era_cl_team5};
                int[] statsList7 = new int[]{R.id.rank_era_cl_stat1,
                        R.id.rank_era_cl_stat2,
                        R.id.rank_era_cl_stat3,
                        R.id.rank_era_cl_stat4,
                        R.id.rank_era_cl_stat5};
                // Ranks follow file order here too, so equal neighbours share a rank whichever way
                // the list is sorted: 1.80, 2.10, 2.10 gives 1, 2, 2.
                for (int i7 = 0, tieRank7 = 0; i7 < pitchingEraCl.size(); i7++) {
                    if (i7 == 0) {
                        tieRank7 = 1;
                    } else if (pitchingEraCl.get(i7 - 1).earnedRunAverage != pitchingEraCl.get(i7).earnedRunAverage) {
                        tieRank7 = i7 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList7[i7])).setText(String.valueOf(tieRank7));
                    ((TextView) playerView.rootView.findViewById(nameList7[i7])).setText(pitchingEraCl.get(i7).name);
                    HomePlayerClickListener mPlayerListener7 = new HomePlayerClickListener(playerView, 3);
                    mPlayerListener7.text = pitchingEraCl.get(i7).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList7[i7])).setOnClickListener(mPlayerListener7);
                    ((TextView) playerView.rootView.findViewById(teamList7[i7])).setText(RankUtils.teamName(playerContext, pitchingEraCl.get(i7).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList7[i7])).setTag(Integer.valueOf(pitchingEraCl.get(i7).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList7[i7])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 6));
                    ((TextView) playerView.rootView.findViewById(statsList7[i7])).setText(String.format("%.2f", pitchingEraCl.get(i7).earnedRunAverage));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_era_cl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 7));
            // Wins table in the Cl group, ranked on wins and printed as a whole number, with codes
            // 5, 8 and 9.
            if (pitchingWinsCl != null) {
                int[] indexList8 = new int[]{R.id.rank_w_cl_rank1,
                        R.id.rank_w_cl_rank2,
                        R.id.rank_w_cl_rank3,
                        R.id.rank_w_cl_rank4,
                        R.id.rank_w_cl_rank5};
                int[] nameList8 = new int[]{R.id.rank_w_cl_name1,
                        R.id.rank_w_cl_name2,
                        R.id.rank_w_cl_name3,
                        R.id.rank_w_cl_name4,
                        R.id.rank_w_cl_name5};
                int[] teamList8 = new int[]{R.id.rank_w_cl_team1,
                        R.id.rank_w_cl_team2,
                        R.id.rank_w_cl_team3,
                        R.id.rank_w_cl_team4,
                        R.id.rank_w_cl_team5};
                int[] statsList8 = new int[]{R.id.rank_w_cl_stat1,
                        R.id.rank_w_cl_stat2,
                        R.id.rank_w_cl_stat3,
                        R.id.rank_w_cl_stat4,
                        R.id.rank_w_cl_stat5};
                // Win totals 12, 11, 11, 10 rank as 1, 2, 2, 4.
                for (int i8 = 0, tieRank8 = 0; i8 < pitchingWinsCl.size(); i8++) {
                    if (i8 == 0) {
                        tieRank8 = 1;
                    } else if (pitchingWinsCl.get(i8 - 1).wins != pitchingWinsCl.get(i8).wins) {
                        tieRank8 = i8 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList8[i8])).setText(String.valueOf(tieRank8));
                    ((TextView) playerView.rootView.findViewById(nameList8[i8])).setText(pitchingWinsCl.get(i8).name);
                    HomePlayerClickListener mPlayerListener8 = new HomePlayerClickListener(playerView, 5);
                    mPlayerListener8.text = pitchingWinsCl.get(i8).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList8[i8])).setOnClickListener(mPlayerListener8);
                    ((TextView) playerView.rootView.findViewById(teamList8[i8])).setText(RankUtils.teamName(playerContext, pitchingWinsCl.get(i8).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList8[i8])).setTag(Integer.valueOf(pitchingWinsCl.get(i8).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList8[i8])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 8));
                    ((TextView) playerView.rootView.findViewById(statsList8[i8])).setText(String.valueOf(pitchingWinsCl.get(i8).wins));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_w_cl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 9));
            // Saves table in the Cl group, ranked on saves, with codes 6, 10 and 11.
            if (pitchingSavesCl != null) {
                int[] indexList9 = new int[]{R.id.rank_sv_cl_rank1,
                        R.id.rank_sv_cl_rank2,
                        R.id.rank_sv_cl_rank3,
                        R.id.rank_sv_cl_rank4,
                        R.id.rank_sv_cl_rank5};
                int[] nameList9 = new int[]{R.id.rank_sv_cl_name1,
                        R.id.rank_sv_cl_name2,
                        R.id.rank_sv_cl_name3,
                        R.id.rank_sv_cl_name4,
                        R.id.rank_sv_cl_name5};
                int[] teamList9 = new int[]{R.id.rank_sv_cl_team1,
                        R.id.rank_sv_cl_team2,
                        R.id.rank_sv_cl_team3,
                        R.id.rank_sv_cl_team4,
                        R.id.rank_sv_cl_team5};
                int[] statsList9 = new int[]{R.id.rank_sv_cl_stat1,
                        R.id.rank_sv_cl_stat2,
                        R.id.rank_sv_cl_stat3,
                        R.id.rank_sv_cl_stat4,
                        R.id.rank_sv_cl_stat5};
                // Save totals 25, 25, 25 all get rank 1, because the rank only advances when a
                // value differs from the one before it.
                for (int i9 = 0, tieRank9 = 0; i9 < pitchingSavesCl.size(); i9++) {
                    if (i9 == 0) {
                        tieRank9 = 1;
                    } else if (pitchingSavesCl.get(i9 - 1).saves != pitchingSavesCl.get(i9).saves) {
                        tieRank9 = i9 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList9[i9])).setText(String.valueOf(tieRank9));
                    ((TextView) playerView.rootView.findViewById(nameList9[i9])).setText(pitchingSavesCl.get(i9).name);
                    HomePlayerClickListener mPlayerListener9 = new HomePlayerClickListener(playerView, 6);
                    mPlayerListener9.text = pitchingSavesCl.get(i9).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList9[i9])).setOnClickListener(mPlayerListener9);
                    ((TextView) playerView.rootView.findViewById(teamList9[i9])).setText(RankUtils.teamName(playerContext, pitchingSavesCl.get(i9).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList9[i9])).setTag(Integer.valueOf(pitchingSavesCl.get(i9).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList9[i9])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 10));
                    ((TextView) playerView.rootView.findViewById(statsList9[i9])).setText(String.valueOf(pitchingSavesCl.get(i9).saves));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_sv_cl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 11));
            // ERA table in the Pl group, printed with two decimals as in the Cl group. Its name
            // and team codes are 7 and 12, while its header uses 14.
            if (pitchingEraPl != null) {
                int[] indexList10 = new int[]{R.id.rank_era_pl_rank1,
                        R.id.rank_era_pl_rank2,
                        R.id.rank_era_pl_rank3,
                        R.id.rank_era_pl_rank4,
                        R.id.rank_era_pl_rank5};
                int[] nameList10 = new int[]{R.id.rank_era_pl_name1,
                        R.id.rank_era_pl_name2,
                        R.id.rank_era_pl_name3,
                        R.id.rank_era_pl_name4,
                        R.id.rank_era_pl_name5};
                int[] teamList10 = new int[]{R.id.rank_era_pl_team1,
                        R.id.rank_era_pl_team2,
                        R.id.rank_era_pl_team3,
                        R.id.rank_era_pl_team4,
                        R.id.rank_era_pl_team5};
                int[] statsList10 = new int[]{R.id.rank_era_pl_stat1,
                        R.id.rank_era_pl_stat2,
                        R.id.rank_era_pl_stat3,
                        R.id.rank_era_pl_stat4,
                        R.id.rank_era_pl_stat5};
                // A tie at the top, 2.00, 2.00, 2.40, gives 1, 1, 3.
                for (int i10 = 0, tieRank10 = 0; i10 < pitchingEraPl.size(); i10++) {
                    if (i10 == 0) {
                        tieRank10 = 1;
                    } else if (pitchingEraPl.get(i10 - 1).earnedRunAverage != pitchingEraPl.get(i10).earnedRunAverage) {
                        tieRank10 = i10 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList10[i10])).setText(String.valueOf(tieRank10));
                    ((TextView) playerView.rootView.findViewById(nameList10[i10])).setText(pitchingEraPl.get(i10).name);
                    HomePlayerClickListener mPlayerListener10 = new HomePlayerClickListener(playerView, 7);
                    mPlayerListener10.text = pitchingEraPl.get(i10).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList10[i10])).setOnClickListener(mPlayerListener10);
                    ((TextView) playerView.rootView.findViewById(teamList10[i10])).setText(RankUtils.teamName(playerContext, pitchingEraPl.get(i10).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList10[i10])).setTag(Integer.valueOf(pitchingEraPl.get(i10).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList10[i10])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 12));
                    ((TextView) playerView.rootView.findViewById(statsList10[i10])).setText(String.format("%.2f", pitchingEraPl.get(i10).earnedRunAverage));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_era_pl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 14));
            // Wins table in the Pl group, with codes 8, 15 and 16.
            if (pitchingWinsPl != null) {
                int[] indexList11 = new int[]{R.id.rank_w_pl_rank1,
                        R.id.rank_w_pl_rank2,
                        R.id.rank_w_pl_rank3,
                        R.id.rank_w_pl_rank4,
                        R.id.rank_w_pl_rank5};
                int[] nameList11 = new int[]{R.id.rank_w_pl_name1,
                        R.id.rank_w_pl_name2,
                        R.id.rank_w_pl_name3,
                        R.id.rank_w_pl_name4,
                        R.id.rank_w_pl_name5};
                int[] teamList11 = new int[]{R.id.rank_w_pl_team1,
                        R.id.rank_w_pl_team2,
                        R.id.rank_w_pl_team3,
                        R.id.rank_w_pl_team4,
                        R.id.rank_w_pl_team5};
                int[] statsList11 = new int[]{R.id.rank_w_pl_stat1,
                        R.id.rank_w_pl_stat2,
                        R.id.rank_w_pl_stat3,
                        R.id.rank_w_pl_stat4,
                        R.id.rank_w_pl_stat5};
                // Same rule as the other wins table: an entry equal to the one above repeats its
                // rank, and the next different entry jumps to its position plus one.
                for (int i11 = 0, tieRank11 = 0; i11 < pitchingWinsPl.size(); i11++) {
                    if (i11 == 0) {
                        tieRank11 = 1;
                    } else if (pitchingWinsPl.get(i11 - 1).wins != pitchingWinsPl.get(i11).wins) {
                        tieRank11 = i11 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList11[i11])).setText(String.valueOf(tieRank11));
                    ((TextView) playerView.rootView.findViewById(nameList11[i11])).setText(pitchingWinsPl.get(i11).name);
                    HomePlayerClickListener mPlayerListener11 = new HomePlayerClickListener(playerView, 8);
                    mPlayerListener11.text = pitchingWinsPl.get(i11).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList11[i11])).setOnClickListener(mPlayerListener11);
                    ((TextView) playerView.rootView.findViewById(teamList11[i11])).setText(RankUtils.teamName(playerContext, pitchingWinsPl.get(i11).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList11[i11])).setTag(Integer.valueOf(pitchingWinsPl.get(i11).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList11[i11])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 15));
                    ((TextView) playerView.rootView.findViewById(statsList11[i11])).setText(String.valueOf(pitchingWinsPl.get(i11).wins));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_w_pl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 16));
            // Last table, saves in the Pl group, with codes 9, 17 and 18. After its header
            // listener the progress bar is hidden, whether or not any list parsed.
            if (pitchingSavesPl != null) {
                int[] indexList12 = new int[]{R.id.rank_sv_pl_rank1,
                        R.id.rank_sv_pl_rank2,
                        R.id.rank_sv_pl_rank3,
                        R.id.rank_sv_pl_rank4,
                        R.id.rank_sv_pl_rank5};
                int[] nameList12 = new int[]{R.id.rank_sv_pl_name1,
                        R.id.rank_sv_pl_name2,
                        R.id.rank_sv_pl_name3,
                        R.id.rank_sv_pl_name4,
                        R.id.rank_sv_pl_name5};
                int[] teamList12 = new int[]{R.id.rank_sv_pl_team1,
                        R.id.rank_sv_pl_team2,
                        R.id.rank_sv_pl_team3,
                        R.id.rank_sv_pl_team4,
                        R.id.rank_sv_pl_team5};
                int[] statsList12 = new int[]{R.id.rank_sv_pl_stat1,
                        R.id.rank_sv_pl_stat2,
                        R.id.rank_sv_pl_stat3,
                        R.id.rank_sv_pl_stat4,
                        R.id.rank_sv_pl_stat5};
                // Ties are again found on saves between neighbours only, so a list such as 30, 28,
                // 30 ranks 1, 2, 3.
                for (int i12 = 0, tieRank12 = 0; i12 < pitchingSavesPl.size(); i12++) {
                    if (i12 == 0) {
                        tieRank12 = 1;
                    } else if (pitchingSavesPl.get(i12 - 1).saves != pitchingSavesPl.get(i12).saves) {
                        tieRank12 = i12 + 1;
                    }
                    ((TextView) playerView.rootView.findViewById(indexList12[i12])).setText(String.valueOf(tieRank12));
                    ((TextView) playerView.rootView.findViewById(nameList12[i12])).setText(pitchingSavesPl.get(i12).name);
                    HomePlayerClickListener mPlayerListener12 = new HomePlayerClickListener(playerView, 9);
                    mPlayerListener12.text = pitchingSavesPl.get(i12).playerId;
                    ((TextView) playerView.rootView.findViewById(nameList12[i12])).setOnClickListener(mPlayerListener12);
                    ((TextView) playerView.rootView.findViewById(teamList12[i12])).setText(RankUtils.teamName(playerContext, pitchingSavesPl.get(i12).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList12[i12])).setTag(Integer.valueOf(pitchingSavesPl.get(i12).teamId));
                    ((TextView) playerView.rootView.findViewById(teamList12[i12])).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 17));
                    ((TextView) playerView.rootView.findViewById(statsList12[i12])).setText(String.valueOf(pitchingSavesPl.get(i12).saves));
                }
            }
            ((TextView) playerView.rootView.findViewById(R.id.rank_sv_pl_header)).setOnClickListener(new PlayerStatsClickListener(playerView, playerContext, 18));
            ((ProgressBar) view.findViewById(R.id.rank_progress)).setVisibility(View.GONE);
        }
    }

    /**
     * Decides which tables updateWidgets should download, and shows the progress bar when any is
     * due. It has to run before updateWidgets, whose work depends entirely on these flags. Both
     * flags start true and are then narrowed by refreshMode.
     */
    @Override
    public final void updateRefreshFlags() {
        Context context = (Context) this.contextRef.get();
        // A table that has never been downloaded reads 0, so its age equals the current epoch
        // time, and under the hourly rule it is always due.
        long batterTime = this.prefStore.getLong(context, "UpTimeBatterRank", 0L);
        // Read separately, so each table's age is judged on its own download time.
        long pitcherTime = this.prefStore.getLong(context, "UpTimePitcherRank", 0L);
        // Setting both flags true here covers every mode other than 1 and 2 without a branch of
        // its own.
        this.needBatterUpdate = true;
        this.needPitcherUpdate = true;
        int i = this.refreshMode;
        // Mode 1 clears both flags, so nothing downloads and the progress bar stays hidden.
        if (i != 1) {
            if (i != 2) {
                // Mode 3 only repeats the defaults set above.
                if (i == 3) {
                    this.needBatterUpdate = true;
                    this.needPitcherUpdate = true;
                }
            } else {
                // Refresh only when the cached ranking is older than an hour.
                this.needBatterUpdate = System.currentTimeMillis() - batterTime > 3600000L;
                // 3600000 ms is 60 × 60 × 1000. A copy saved 30 minutes ago has an age of 1800000,
                // which is not greater, so it stays. One saved 61 minutes ago has an age of
                // 3660000 and is due. An age of exactly 3600000 is not due, because the test is
                // strict.
                this.needPitcherUpdate = System.currentTimeMillis() - pitcherTime > 3600000L;
            }
        } else {
            this.needBatterUpdate = false;
            this.needPitcherUpdate = false;
        }
        View view = this.rootView;
        // The bar is shown only when a download is due, and bindRankViews hides it again, so with
        // nothing pending it never appears.
        if (view != null && (this.needBatterUpdate || this.needPitcherUpdate)) {
            ((ProgressBar) view.findViewById(R.id.rank_progress)).setVisibility(View.VISIBLE);
        }
    }
}
