/*
 * Opens the batter stats table. It copies the sort, order, team and regulation filters from the
 * launching Intent into static fields, builds the "batter.db" database, and starts a TableLoader
 * on a single background thread. Whether the loader fetches new data depends on its mode and the
 * "UpTimeBatterList" time. The team spinner and regulation checkbox are then set to the filters
 * and given listeners that share the same database.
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
import jp.cynezo.npbdata.player.BatterDatabase;

import unnamed.DatabaseBuilder;
import unnamed.DispatchRunnable2;
import unnamed.RegulationCheckListener;
import unnamed.SortSelectionListener;
import unnamed.TableLoader;
import unnamed.ThemeHelper;

public class PlayerBatterTable extends AppCompatActivity {
    /**
     * Static, so these are shared by all instances of this class and overwritten on each onCreate.
     */
    public static String sortOrder;
    public static Boolean isAscending;
    public static boolean isRegulationOnly;
    public static int teamNo;
    public final PlayerBatterTable activity = this;

    @Override
    public final void onCreate(Bundle bundle) {
        ThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_player_batter_table);

        Intent intent = getIntent();
        if (intent != null) {
            // With an Intent, missing extras give a null sort key, descending order,
            // regulation-only and team 0; the fixed defaults below apply only when there is no
            // Intent.
            sortOrder = intent.getStringExtra("sort_order");
            isAscending = intent.getBooleanExtra("is_asc", false);
            isRegulationOnly = intent.getBooleanExtra("is_regulation_batting", true);
            teamNo = intent.getIntExtra("team_nos", 0);
        } else {
            sortOrder = "avg";
            isAscending = false;
            isRegulationOnly = true;
            teamNo = 22;
        }
        PlayerBatterTable context = this.activity;
        BatterDatabase database = (BatterDatabase) DatabaseBuilder.create(context, BatterDatabase.class, "batter.db").build();
        TableLoader loader = new TableLoader(context, database, sortOrder, isAscending, teamNo, isRegulationOnly);
        Context loaderContext = loader.activityRef.get();
        long lastUpdate = loader.prefs.getLong(loaderContext, "UpTimeBatterList", 0);
        // needsRefresh starts true, so mode 3 or any unlisted mode keeps it. Mode 2 refreshes only
        // after more than an hour: an update 30 minutes ago gives 1,800,000 ms, not above
        // 3,600,000, so no refresh; a missing time of 0 always refreshes.
        loader.needsRefresh = true;
        int mode = loader.mode;
        if (mode == 1) {
            loader.needsRefresh = false;
        } else if (mode == 2) {
            loader.needsRefresh = (System.currentTimeMillis() - lastUpdate) > (3600 * 1000);
        } else if (mode == 3) {
            loader.needsRefresh = true;
        }
        ((ProgressBar) ((Activity) loaderContext).findViewById(R.id.batter_list_load)).setVisibility(View.VISIBLE);
        Executor newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.execute(new DispatchRunnable2(20, loader, newSingleThreadExecutor));

        int i;
        int[] team_id_array = getResources().getIntArray(R.array.teams_nos);
        // Empty loop body: i stops at the first index whose team number equals teamNo, or at the
        // array length when none matches.
        for (i = 0; i < team_id_array.length && teamNo != team_id_array[i]; i++) {
        }
        AdapterView spinner = (Spinner) findViewById(R.id.pbat_team_spinner);
        spinner.setSelection(i);
        spinner.setOnItemSelectedListener(new SortSelectionListener(this, team_id_array, database, 0));

        CompoundButton checkBox = (CheckBox) findViewById(R.id.pbat_akb_chk);
        // The box is checked before its listener is attached, so this initial state is not passed
        // to RegulationCheckListener.
        checkBox.setChecked(isRegulationOnly);
        checkBox.setOnCheckedChangeListener(new RegulationCheckListener(this, database, 0));
    }
}
