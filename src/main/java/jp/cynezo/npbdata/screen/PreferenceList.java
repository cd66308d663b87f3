/*
 * Lists each widget id that WidgetUtils returns, with a type name, a size label and a description
 * built from that widget's settings in the "UserPref" store. loadWidgetList fills the list, and
 * each item keeps its widget id. Tapping an item opens PreferenceWidget for that id through
 * startActivityForResult, and a RESULT_OK return rebuilds the list so edited settings show.
 */
package jp.cynezo.npbdata.screen;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import jp.cynezo.npbdata.R;

import unnamed.ItemListener;
import unnamed.KeyBuilder;
import unnamed.PrefStore;
import unnamed.RankUtils;
import unnamed.SpinnerItemAdapter;
import unnamed.ThemeHelper;
import unnamed.WidgetItem;
import unnamed.WidgetUtils;

public class PreferenceList extends ListActivity {
    public final PrefStore userPrefs = new PrefStore("UserPref");

    /**
     * Builds one WidgetItem per id from "WidgetType_<id>" and "WidgetSize_<id>", both defaulting
     * to 0, then replaces the adapter. Size 1 gives ": 1x1"; 2, 5 and 6 give ": 2x1"; 3 gives ":
     * 2x2"; 4 gives ": 4x1". Any other code, including 0, leaves label and description unset here.
     */
    public final void loadWidgetList() {
        int[] widgetIds = WidgetUtils.getWidgetIds(getApplicationContext());
        ArrayList list = new ArrayList();
        String[] array_type_names = getResources().getStringArray(R.array.widget_list_name);
        int[] array_type_nos = getResources().getIntArray(R.array.widget_list_type);
        for (int i = 0; i < widgetIds.length; i++) {
            int widgetType = this.userPrefs.getInt(getApplicationContext(), 0, "WidgetType_" + widgetIds[i]);
            int widgetSize = this.userPrefs.getInt(getApplicationContext(), 0, "WidgetSize_" + widgetIds[i]);
            WidgetItem widgetItem = new WidgetItem();
            widgetItem.widgetId = widgetIds[i];
            String typeName = null;
            // The bound checks both arrays, so names and numbers of unequal length never index
            // past either. There is no break, so the last matching entry wins; no match leaves the
            // type name null.
            for (int j = 0; j < array_type_names.length && j < array_type_nos.length; j++) {
                if (widgetType == array_type_nos[j]) {
                    typeName = array_type_names[j];
                }
            }
            widgetItem.typeName = typeName;
            // Example: widget 12 with size 1 gets ": 1x1" and "WidgetID: 12".
            if (widgetSize == 1) {
                widgetItem.sizeLabel = ": 1x1";
                widgetItem.description = String.format("WidgetID: %d", widgetIds[i]);
            } else if (widgetSize == 2) {
                widgetItem.sizeLabel = ": 2x1";
                widgetItem.description = String.format("WidgetID: %d", widgetIds[i]);
            } else if (widgetSize == 5) {
                // Player-rank widgets default to team 22 and the "avg" column when nothing is
                // saved.
                int teamNo = this.userPrefs.getInt(getApplicationContext(), 22,
                        "PlayerRankTeam_" + widgetIds[i]);
                String valueColumn = KeyBuilder.readString(new StringBuilder("PlayerRankStats_"), widgetIds[i],
                        this.userPrefs, getApplicationContext(), "avg");
                String[] array_column_names = null;
                String[] array_column_data = null;
                // Type 71 takes the batter column lists and type 72 the pitcher ones.
                if (widgetType == 71) {
                    array_column_names = getApplicationContext().getResources().getStringArray(R.array.player_rank_battter);
                    array_column_data = getApplicationContext().getResources().getStringArray(R.array.player_rank_battter_data);
                } else if (widgetType == 72) {
                    array_column_names = getApplicationContext().getResources().getStringArray(R.array.player_rank_pitcher);
                    array_column_data = getApplicationContext().getResources().getStringArray(R.array.player_rank_pitcher_data);
                }
                widgetItem.sizeLabel = ": 2x1";
                String teamName = RankUtils.teamName(getApplicationContext(), teamNo);
                String columnName = null;
                // The saved column key is matched in the data array and shown by the name at the
                // same index; an unmatched key prints as "null".
                for (int j = 0; j < array_column_names.length && j < array_column_data.length; j++) {
                    if (valueColumn.equals(array_column_data[j])) {
                        columnName = array_column_names[j];
                    }
                }
                // Example: widget 12 gives "WidgetID: 12, " followed by the team name, "・" and the
                // column name.
                widgetItem.description = String.format("WidgetID: %d, %s・%s", widgetIds[i], teamName, columnName);
            } else if (widgetSize == 6) {
                // Player-stats widgets read a name and three stats keys, each defaulting to an
                // empty string.
                String name = KeyBuilder.readString(new StringBuilder("PlayerStatsName_"), widgetIds[i], this.userPrefs, getApplicationContext(), "");
                String[] stats = new String[3];
                stats[0] = KeyBuilder.readString(new StringBuilder("PlayerStatsStats1_"), widgetIds[i], this.userPrefs, getApplicationContext(), "");
                stats[1] = KeyBuilder.readString(new StringBuilder("PlayerStatsStats2_"), widgetIds[i], this.userPrefs, getApplicationContext(), "");
                stats[2] = KeyBuilder.readString(new StringBuilder("PlayerStatsStats3_"), widgetIds[i], this.userPrefs, getApplicationContext(), "");
                // Serves only as a holder for the label and value arrays chosen below; each saved
                // stats key passes through its labelOf for the printed text.
                ItemListener statsList = new ItemListener(14, false);
                // Type 81 takes the batter lists and type 82 the pitcher ones; other types keep
                // whatever arrays the constructor left.
                if (widgetType == 81) {
                    statsList.labels = getApplicationContext().getResources().getStringArray(R.array.player_rank_battter);
                    statsList.values = getApplicationContext().getResources().getStringArray(R.array.player_rank_battter_data);
                } else if (widgetType == 82) {
                    statsList.labels = getApplicationContext().getResources().getStringArray(R.array.player_rank_pitcher);
                    statsList.values = getApplicationContext().getResources().getStringArray(R.array.player_rank_pitcher_data);
                }
                widgetItem.sizeLabel = ": 2x1";
                widgetItem.description = String.format("WidgetID: %d, %s: %s, %s, %s", widgetIds[i], name, statsList.labelOf(stats[0]), statsList.labelOf(stats[1]), statsList.labelOf(stats[2]));
            } else if (widgetSize == 3) {
                widgetItem.sizeLabel = ": 2x2";
                widgetItem.description = String.format("WidgetID: %d", widgetIds[i]);
            } else if (widgetSize == 4) {
                widgetItem.sizeLabel = ": 4x1";
                widgetItem.description = String.format("WidgetID: %d", widgetIds[i]);
            }
            list.add(widgetItem);
        }
        setListAdapter(new SpinnerItemAdapter(this, list));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The list reloads only when the widget settings were saved.
        if (resultCode == RESULT_OK) {
            loadWidgetList();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_preference_list);
        // Built once here, then again only on a RESULT_OK return from the settings screen.
        loadWidgetList();
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int position, long id) {
        // The item at the tapped position is the WidgetItem built in loadWidgetList, so its id
        // chooses the widget to edit.
        WidgetItem widgetItem = (WidgetItem) listView.getAdapter().getItem(position);
        Intent intent = new Intent(getApplicationContext(), PreferenceWidget.class);
        intent.putExtra("WidgetID", widgetItem.widgetId);
        // Request code 0; onActivityResult does not check it, so any RESULT_OK return reloads the
        // list.
        startActivityForResult(intent, 0);
    }
}
