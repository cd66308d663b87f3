/*
 * Flips the table's qualified-only flag, then requeries that table so its rows follow the box.
 */
package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;

import jp.cynezo.npbdata.screen.PlayerBatterTable;
import jp.cynezo.npbdata.screen.PlayerPitcherTable;

/** The "qualified players only" box of a player table (kind 0 batters, 1 pitchers). */
public final class RegulationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Activity activity;
    public final DatabaseBase database;
    public final int kind;

    public RegulationCheckListener(Activity activity, DatabaseBase database, int kind) {
        this.activity = activity;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 0 is treated as the pitcher table.
        if (this.kind == 0) {
            PlayerBatterTable.isRegulationOnly = checked;
        } else {
            PlayerPitcherTable.isRegulationOnly = checked;
        }
        // Runs after the flag is set, so the requery reads the new value. The flags are static, so
        // the setting also holds for the next table opened.
        SortSelectionListener.requery(this.activity, this.database, this.kind);
    }
}
