/*
 * Opens the pitcher stats table. It copies the sort key, order, team and regulation filters from
 * the launching Intent into static fields, builds the "pitcher.db" database, and starts a
 * TableLoader on a single background thread. Whether the loader fetches fresh data depends on its
 * mode and the "UpTimePitcherList" time. The team spinner and regulation checkbox are then set
 * from the filters and given listeners that use the same database with index 1.
 */
package jp.cynezo.npbdata.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.player.PitcherDatabase;

import unnamed.DatabaseBuilder;
import unnamed.RegulationCheckListener;
import unnamed.SortSelectionListener;
import unnamed.TableLoader;
import unnamed.ThemeHelper;
import unnamed.UpdateRunnable;

public class PlayerPitcherTable extends AppCompatActivity {
    /**
     * Static, so these are shared by all instances of this class and overwritten on each onCreate.
     */
    public static String sortOrder;
    public static Boolean isAscending;
    public static boolean isRegulationOnly;
    public static int teamNo;
    public final PlayerPitcherTable activity = this;

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_player_pitcher_table);

        Intent intent = getIntent();
        // Holds the mode-2 outcome; it stays true unless the last update is recent.
        boolean needsRefresh = true;
        if (intent != null) {
            // Missing extras give a null sort key, descending order, regulation-only and team 0;
            // the fixed defaults, "era" ascending for team 22, apply only without an Intent.
            sortOrder = intent.getStringExtra("sort_order");
            isAscending = intent.getBooleanExtra("is_asc", false);
            isRegulationOnly = intent.getBooleanExtra("is_regulation_pitching", true);
            teamNo = intent.getIntExtra("team_nos", 0);
        } else {
            sortOrder = "era";
            isAscending = true;
            isRegulationOnly = true;
            teamNo = 22;
        }
        PlayerPitcherTable context = this.activity;
        PitcherDatabase database = (PitcherDatabase) DatabaseBuilder.create(context, PitcherDatabase.class, "pitcher.db").build();
        TableLoader loader = new TableLoader(context, database, sortOrder, isAscending, teamNo, isRegulationOnly);
        Context loaderContext = loader.activityRef.get();
        long lastUpdate = loader.prefs.getLong(loaderContext, "UpTimePitcherList", 0);
        // Mode 1 never refreshes; mode 3 and any unlisted mode keep this initial true.
        loader.needsRefresh = true;
        int mode = loader.mode;
        if (mode == 1) {
            loader.needsRefresh = false;
        } else if (mode == 2) {
            // An update exactly 3,600,000 ms old still counts as recent, so there is no refresh;
            // at 3,600,001 ms it refreshes. A missing time of 0 is far older and always refreshes.
            if (System.currentTimeMillis() - lastUpdate <= (3600 * 1000)) {
                needsRefresh = false;
            }
            loader.needsRefresh = needsRefresh;
        } else if (mode == 3) {
            loader.needsRefresh = true;
        }
        ((ProgressBar) ((Activity) loaderContext).findViewById(R.id.pitcherListProgressBar)).setVisibility(View.VISIBLE);
        Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.execute(new UpdateRunnable(26, loader, newSingleThreadExecutor));

        int i;
        int[] arrayOfTeams = getResources().getIntArray(R.array.teams_nos);
        // i stops at the first index whose team number equals teamNo, or at the array length when
        // none matches.
        for (i = 0; i < arrayOfTeams.length; i++) {
            if (teamNo == arrayOfTeams[i]) {
                break;
            }
        }
        AdapterView spinner = (Spinner) findViewById(R.id.ppit_team_spinner);
        spinner.setSelection(i);
        spinner.setOnItemSelectedListener(new SortSelectionListener(this, arrayOfTeams, database, 1));

        CompoundButton checkBox = (CheckBox) findViewById(R.id.ppit_akb_chk);
        // Checked before the listener is attached, so this initial state is not passed to
        // RegulationCheckListener.
        checkBox.setChecked(isRegulationOnly);
        checkBox.setOnCheckedChangeListener(new RegulationCheckListener(this, database, 1));
    }
}
