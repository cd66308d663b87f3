/*
 * Refreshes the local pitcher table from a cached JSON file when the server timestamp in it has
 * changed. updateFromCache compares the stored timestamp with the file's Date, writes the new
 * value back and stops when they are equal. Otherwise it maps each entry of the Pitchers array to
 * a PitchingStats row, opens pitcher.db, deletes all rows and inserts the new list. getPitcherDao
 * provides the store whose delete statement and insertion adapter carry out those writes.
 */
package jp.cynezo.npbdata.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import jp.cynezo.npbdata.common.TextController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DatabaseBase;
import unnamed.DatabaseBuilder;
import unnamed.PitcherStore;
import unnamed.PitchingStats;
import unnamed.SharedStatement;
import unnamed.SqlStatement;

public abstract class PitcherDatabase extends DatabaseBase {

    /**
     * Runs blocking file, preference and database work and returns nothing; JSON errors are only
     * printed.
     */
    public static void updateFromCache(Context context) {
        String src;
        TextController textController = new TextController();
        src = textController
                .readFile("/data/data/jp.cynezo.npbdata/files/" + "pitcher_list_cache.dat");
        try {
            // Empty or malformed cache text throws JSONException here, caught at the end, before
            // any preference or row is changed.
            JSONObject json = new JSONObject(src);
            long uptime = json.getLong("Date");

            SharedPreferences pref = context.getSharedPreferences("PermanentPref",
                    Context.MODE_PRIVATE);
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            String key = "UptimePitcherServerData";

            // PermanentPref wins when it holds the key and is read as a long; otherwise the
            // default preferences' string is parsed, and a non-numeric value throws
            // NumberFormatException past the JSONException handler. With no key at all the stored
            // value is 0, so a Date of 0 returns early and any other Date rebuilds.
            long storedUptime = pref.contains(key) ? pref.getLong(key, 0)
                    : defaultPrefs.contains(key) ? Long.parseLong(defaultPrefs.getString(key, String.valueOf(0L))) : 0;

            SharedPreferences.Editor preferences;
            SharedPreferences permanentPreferences =
                    context.getSharedPreferences("PermanentPref", Context.MODE_PRIVATE);
            // The new Date goes back to the default preferences (as a string) when they already
            // hold the key, or to PermanentPref. It is written before the comparison and before the
            // rows are rewritten.
            if (PreferenceManager.getDefaultSharedPreferences(context).contains(key)) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
                preferences.putString(key, String.valueOf(uptime));
                preferences.commit();
            } else {
                preferences = permanentPreferences.edit();
                preferences.putLong(key, uptime);
                preferences.commit();
            }

            if (storedUptime == uptime) {
                return;
            }

            JSONArray items = json.getJSONArray("Pitchers");
            List<PitchingStats> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                // Keys go to fields exactly as written, for example No into name, Name into team
                // and Url into position. Any missing key or wrong type throws JSONException before
                // the database is opened.
                PitchingStats temp = new PitchingStats(0);
                temp.teamNumber = obj.getInt("Team");
                temp.teamGames = obj.getInt("TeamG");
                temp.name = obj.getString("No");
                temp.team = obj.getString("Name");
                temp.position = obj.getString("Url");
                temp.earnedRunAverage = (float) obj.getDouble("ERA");
                temp.games = obj.getInt("G");
                temp.gamesStarted = obj.getInt("GS");
                temp.completeGames = obj.getInt("CG");
                temp.shutouts = obj.getInt("SHO");
                temp.qualityStarts = obj.getInt("QS");
                temp.wins = obj.getInt("W");
                temp.losses = obj.getInt("L");
                temp.holds = obj.getInt("HLD");
                temp.holdPoints = obj.getInt("HP");
                temp.saves = obj.getInt("SV");
                temp.winningPct = (float) obj.getDouble("WPCT");
                temp.inningsPitched = (float) obj.getDouble("IP");
                temp.hits = obj.getInt("H");
                temp.homeRuns = obj.getInt("HR");
                temp.strikeouts = obj.getInt("SO");
                temp.strikeoutsPer9 = (float) obj.getDouble("KP9");
                temp.walks = obj.getInt("BB");
                temp.hitByPitch = obj.getInt("HBP");
                temp.wildPitches = obj.getInt("WP");
                temp.balks = obj.getInt("BK");
                temp.runs = obj.getInt("R");
                temp.earnedRuns = obj.getInt("ER");
                temp.hitsPer9 = (float) obj.getDouble("HP9");
                temp.kPerBB = (float) obj.getDouble("KPBB");
                temp.whip = (float) obj.getDouble("WHIP");
                list.add(temp);
            }

            // A fresh database object for pitcher.db is built on every call; the cast needs the
            // builder to return a PitcherDatabase subclass.
            PitcherStore dao = ((PitcherDatabase) DatabaseBuilder
                    .create(context, PitcherDatabase.class, "pitcher.db").build()).getPitcherDao();

            // Clear the table, then insert the new rows, each in its own transaction
            DatabaseBase database = (PitcherDatabase_Impl) dao.database;
            database.assertNotMainThread();
            SharedStatement statement = dao.deleteStatement;
            // Released in the outer finally, so the statement goes back even when the delete or a
            // transaction call throws.
            SqlStatement sqlStatement = statement.acquire();
            try {
                database.beginTransaction();
                try {
                    sqlStatement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } finally {
                statement.release(sqlStatement);
            }

            DatabaseBase insertDatabase = (PitcherDatabase_Impl) dao.database;
            insertDatabase.assertNotMainThread();
            insertDatabase.beginTransaction();
            try {
                dao.insertAdapter.insert(list);
                insertDatabase.setTransactionSuccessful();
            } finally {
                insertDatabase.endTransaction();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * PitcherDatabase_Impl implements this by building one store and returning that same store on
     * every later call.
     */
    public abstract PitcherStore getPitcherDao();
}
