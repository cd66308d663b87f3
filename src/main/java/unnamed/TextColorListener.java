/*
 * Reacts to spinners on the widget settings screen. Kind 2 restyles the target text view with the
 * chosen colour code and the current size and clearness seek bars. Any other kind reads the chosen
 * widget type. For types 71, 72, 81 and 82 it refills the matching statistic spinners from string
 * arrays and stored preferences, and for 81 and 82 it also reloads the player spinner from the
 * batter or pitcher database.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.player.BatterDatabase;
import jp.cynezo.npbdata.player.PitcherDatabase;
import jp.cynezo.npbdata.screen.PreferenceWidget;

/**
 * 1: the widget type (fills the ranking or stats choices of that type); 2: a team colour
 * (restyles that team's label).
 */
public class TextColorListener implements AdapterView.OnItemSelectedListener {
    public final PreferenceWidget activity;
    public final Object target;
    public final int kind;

    public TextColorListener(PreferenceWidget activity, Object target, int kind) {
        this.activity = activity;
        this.target = target;
        this.kind = kind;
    }

    /** Fills the spinner with the labels and keys, showing the stored key (or the index's). */
    private static void fill(PreferenceWidget w, Spinner spinner, int labels, int keys, String prefix, int index) {
        Context context = w.getApplicationContext();
        String[] codes = w.getResources().getStringArray(keys);
        SpinnerUtil.populateSpinnerByLabels(context, spinner, w.getResources().getStringArray(labels), codes);
        // The stored key is read under prefix plus widget id. When it is unset, the default is the
        // key at index, clamped to the last key, so a short array still gives a valid key.
        String stored = w.prefs.getString(context, prefix + w.widgetId, codes[Math.min(index, codes.length - 1)]);
        spinner.setSelection(SpinnerUtil.findPositionByText(spinner, stored));
    }

    /** The player spinner: the players of the chosen team, showing the stored one. */
    public static void fillPlayers(PreferenceWidget w) {
        SpinnerItem type = (SpinnerItem) w.widgetTypeSpinner.getSelectedItem();
        SpinnerItem team = (SpinnerItem) w.statsTeamSpinner.getSelectedItem();
        // Only types 81 and 82 have a player list, and with no chosen type or team nothing
        // changes.
        if (type == null || team == null || (type.value != 81 && type.value != 82)) {
            return;
        }
        Context context = w.getApplicationContext();
        // The search takes a list of team numbers, so the single chosen team is wrapped in a
        // one-item list.
        List<Integer> teams = Collections.singletonList(team.value);
        ArrayList<SpinnerItem> players = new ArrayList<>();
        if (type.value == 81) {
            BatterDatabase db = (BatterDatabase) DatabaseBuilder.create(context, BatterDatabase.class, "batter.db").build();
            for (BattingStats b : db.getBatterDao().search("g", false, teams, false)) {
                players.add(new SpinnerItem(b.position, b.playerName));
            }
        } else {
            PitcherDatabase db = (PitcherDatabase) DatabaseBuilder.create(context, PitcherDatabase.class, "pitcher.db").build();
            for (PitchingStats p : db.getPitcherDao().search("g", false, teams, false)) {
                players.add(new SpinnerItem(p.team, p.name));
            }
        }
        // The adapter is replaced on every call, which drops the previous team's players.
        w.statsNoSpinner.setAdapter(new SpinnerItemAdapter(w, players));
        // With no players there is nothing to select, so the stored player is not looked up.
        if (!players.isEmpty()) {
            w.statsNoSpinner.setSelection(SpinnerUtil.findPositionByText(w.statsNoSpinner, w.prefs.getString(context, "PlayerStatsNo_" + w.widgetId, "")));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PreferenceWidget w = activity;
        if (kind == 2) {
            SpinnerItem item = (SpinnerItem) parent.getItemAtPosition(position);
            // The size seek bar holds the size plus 7, so progress 17 passes size 10; clearness is
            // passed as the raw progress.
            w.applyTextStyle((TextView) target, item.code, w.textSizeSeekBar.getProgress() - 7, w.textClearSeekBar.getProgress());
            return;
        }
        int type = ((SpinnerItem) parent.getItemAtPosition(position)).value;
        if (type == 71) {
            fill(w, w.rankStatsSpinner, R.array.batter_orders, R.array.batter_stats, "PlayerRankStats_", 0);
        } else if (type == 72) {
            fill(w, w.rankStatsSpinner, R.array.pitcher_orders, R.array.pitcher_stats, "PlayerRankStats_", 0);
        } else if (type == 81 || type == 82) {
            int labels = type == 81 ? R.array.batting_status : R.array.pitching_status;
            int keys = type == 81 ? R.array.batting_status_tag : R.array.pitching_status_tag;
            fill(w, w.statsSpinner1, labels, keys, "PlayerStatsStats1_", 0);
            // The three statistic spinners default to the first, second and third keys, so a new
            // widget shows three different statistics.
            fill(w, w.statsSpinner2, labels, keys, "PlayerStatsStats2_", 1);
            fill(w, w.statsSpinner3, labels, keys, "PlayerStatsStats3_", 2);
            // fillPlayers reads the current selections of the type and team spinners itself.
            fillPlayers(w);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
