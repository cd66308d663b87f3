/*
 * Opens a player's web page when a name cell in a batter or pitcher table is tapped. The page URL
 * and title come from that row of the builder's list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jp.cynezo.npbdata.screen.WebViewer;

/**
 * A player-table cell (kind 0 batters with a BatterQueryTask, 1 pitchers with a
 * PitcherTableBuilder): the link-coloured name opens the player's page in WebViewer.
 */
public final class CellClickListener implements View.OnClickListener {
    public final Object builder;
    public final Context context;
    public final int column;
    public final int row;
    public final int kind;

    public CellClickListener(Object builder, Context context, View cell, int column, int row, int kind) {
        this.builder = builder;
        this.context = context;
        this.column = column;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only column 2 reacts; clicks on the other columns are ignored.
        if (this.column != 2) {
            return;
        }
        String url;
        String name;
        if (this.kind == 0) {
            // The row is looked up when the cell is clicked, so it reads the list as it is at that
            // moment.
            BattingStats batter = ((BatterQueryTask) this.builder).results.get(this.row);
            // In read(), notes holds the url column and position holds the name column.
            url = batter.notes;
            name = batter.position;
        } else {
            PitchingStats pitcher = ((PitcherTableBuilder) this.builder).rows.get(this.row);
            url = pitcher.position;
            name = pitcher.team;
        }
        // WebViewer receives the URL and title under these two extra keys.
        this.context.startActivity(new Intent(this.context, WebViewer.class)
                .putExtra("web_page_url", url).putExtra("web_page_title", name));
    }
}
