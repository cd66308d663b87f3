package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.Arrays;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.PlayerBatterTable;
import jp.cynezo.npbdata.screen.PlayerPitcherTable;

/**
 * The team spinner of a player table (kind 0 batters, 1 pitchers): another team code than the
 * table's re-queries it. Also the re-sort by a header and the re-query that both use.
 */
public final class SortSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Activity activity;
    public final int[] teamIds;
    public final DatabaseBase database;
    public final int kind;

    public SortSelectionListener(Activity activity, int[] teamIds, DatabaseBase database, int kind) {
        this.activity = activity;
        this.teamIds = teamIds;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // teamIds must be in the spinner's order and have at least as many codes as it has
        // entries.
        int team = this.teamIds[position];
        // Reselecting the current team, as on the spinner's first layout, does not query again.
        if (team != (this.kind == 0 ? PlayerBatterTable.teamNo : PlayerPitcherTable.teamNo)) {
            if (this.kind == 0) {
                PlayerBatterTable.teamNo = team;
            } else {
                PlayerPitcherTable.teamNo = team;
            }
            requery(this.activity, this.database, this.kind);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The same key again turns the order round; another key starts descending, or ascending for
     * the stats where less is better (era, hp9, whip, as in the player-stats ranks).
     */
    public static void sortBy(Activity activity, DatabaseBase database, String key, int kind) {
        if (kind == 0) {
            // Batters: the same key flips the order, and a new key always starts descending.
            PlayerBatterTable.isAscending = key.equals(PlayerBatterTable.sortOrder) && !PlayerBatterTable.isAscending;
            // Stored only after the comparison above, which needs the previous key.
            PlayerBatterTable.sortOrder = key;
        } else {
            // Pitchers: a new key starts ascending only for era, hp9 and whip.
            PlayerPitcherTable.isAscending = key.equals(PlayerPitcherTable.sortOrder)
                    ? !PlayerPitcherTable.isAscending : Arrays.asList("era", "hp9", "whip").contains(key);
            PlayerPitcherTable.sortOrder = key;
        }
        requery(activity, database, kind);
    }

    /** Shows the progress bar and queries the table again with the current settings. */
    public static void requery(Activity activity, DatabaseBase database, int kind) {
        // Kind 0 is the batter table; any other kind is the pitcher table.
        if (kind == 0) {
            activity.findViewById(R.id.batter_list_load).setVisibility(View.VISIBLE);
            // The static settings are read now, so they must be updated before this call.
            new UiCallback(new TableLoader(activity, database, PlayerBatterTable.sortOrder, PlayerBatterTable.isAscending,
                    PlayerBatterTable.teamNo, PlayerBatterTable.isRegulationOnly), 8).run();
        } else {
            activity.findViewById(R.id.pitcherListProgressBar).setVisibility(View.VISIBLE);
            new TaskDispatcher(new TableLoader(activity, database, PlayerPitcherTable.sortOrder, PlayerPitcherTable.isAscending,
                    PlayerPitcherTable.teamNo, PlayerPitcherTable.isRegulationOnly), 9).run();
        }
    }
}
