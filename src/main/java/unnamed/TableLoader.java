package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

import jp.cynezo.npbdata.player.PitcherDatabase;

/**
 * What a player table loads with: its activity, database and query options (sort order, ascending,
 * team code, qualified players only), and the download of its list file, which lies beside the
 * rank files. The refresh mode is 1 never, 2 after an hour, 3 always.
 */
public class TableLoader {
    public static final String BATTER_LIST_URL = "https://hoxy.nagoya/bbw/player/data/batter_list.json";
    public static final String PITCHER_LIST_URL = "https://hoxy.nagoya/bbw/player/data/pitcher_list.json";

    public final WeakReference<Context> activityRef;
    public final PrefStore prefs = new PrefStore("PermanentPref");
    public final BatterDaoHolder fileCache;
    public final DatabaseBase database;
    public final String firstOption;
    public final Boolean secondOption;
    public final int thirdOption;
    public final boolean extraFlag;
    /**
     * Fixed at 2, so the list refreshes after an hour.
     */
    public final int mode = 2;
    public boolean needsRefresh;

    public TableLoader(Context context, DatabaseBase database, String sortOrder, Boolean isAsc, int teamNo, boolean regulationOnly) {
        // Held weakly, so the loader does not keep a closed activity alive.
        this.activityRef = new WeakReference<>(context);
        this.fileCache = new BatterDaoHolder(context,
                database instanceof PitcherDatabase ? PITCHER_LIST_URL : BATTER_LIST_URL);
        this.database = database;
        this.firstOption = sortOrder;
        this.secondOption = isAsc;
        this.thirdOption = teamNo;
        this.extraFlag = regulationOnly;
    }
}
