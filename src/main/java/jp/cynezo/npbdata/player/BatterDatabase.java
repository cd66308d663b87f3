/*
 * Refreshes the local batter table from a cached JSON file when the server timestamp in it has
 * changed. updateFromCache reads the stored timestamp, writes the new one back and returns early
 * when the two match. Otherwise it turns each entry of the Batters array into a BattingStats row,
 * opens batter.db, deletes all rows and inserts the new list. getBatterDao supplies the holder
 * whose delete statement and insertion adapter do the database work.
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

import unnamed.BatterDaoHolder;
import unnamed.BattingStats;
import unnamed.DatabaseBase;
import unnamed.DatabaseBuilder;
import unnamed.SharedStatement;
import unnamed.SqlStatement;

public abstract class BatterDatabase extends DatabaseBase {

    /**
     * Does blocking file, preference and database work and returns nothing; JSON errors are only
     * printed.
     */
    public static void updateFromCache(Context context) {
        String src;
        TextController textController = new TextController();
        src = textController
                .readFile("/data/data/jp.cynezo.npbdata/files/" + "batter_list_cache.dat");
        try {
            // Empty or malformed cache text throws JSONException here, which is caught at the end,
            // so no preference or row changes.
            JSONObject json = new JSONObject(src);
            long uptime = json.getLong("Date");

            SharedPreferences pref = context.getSharedPreferences("PermanentPref",
                    Context.MODE_PRIVATE);
            SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);

            String key = "UptimeBatterServerData";

            // PermanentPref is checked first and read as a long; the default preferences keep the
            // value as a string that is parsed, so a non-numeric string throws
            // NumberFormatException, which the JSONException handler does not catch. With neither
            // key the stored value is 0, so any nonzero Date leads to a rebuild.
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


            JSONArray items = json.getJSONArray("Batters");
            List<BattingStats> list = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject obj = items.getJSONObject(i);
                // Keys are copied to fields exactly as written, for example Position into
                // teamName, No into playerName and Name into position. A missing key or a wrong
                // type throws JSONException before the table is touched.
                BattingStats temp = new BattingStats(0);
                temp.teamNumber = obj.getInt("Team");
                temp.teamGames = obj.getInt("TeamG");
                temp.teamName = obj.getString("Position");
                temp.playerName = obj.getString("No");
                temp.position = obj.getString("Name");
                temp.notes = obj.getString("Url");
                temp.battingAverage = (float) obj.getDouble("AVG");
                temp.games = obj.getInt("G");
                temp.plateAppearances = obj.getInt("PA");
                temp.atBats = obj.getInt("AB");
                temp.hits = obj.getInt("H");
                temp.doubles = obj.getInt("TwoB");
                temp.triples = obj.getInt("ThreeB");
                temp.homeRuns = obj.getInt("HR");
                temp.totalBases = obj.getInt("TB");
                temp.runsBattedIn = obj.getInt("RBI");
                temp.runs = obj.getInt("R");
                temp.strikeouts = obj.getInt("SO");
                temp.walks = obj.getInt("BB");
                temp.hitByPitch = obj.getInt("HBP");
                temp.sacrifices = obj.getInt("SAC");
                temp.sacrificeFlies = obj.getInt("SF");
                temp.stolenBases = obj.getInt("SB");
                temp.caughtStealing = obj.getInt("CS");
                temp.doublePlays = obj.getInt("DP");
                temp.onBasePercentage = (float) obj.getDouble("OBP");
                temp.sluggingPercentage = (float) obj.getDouble("SLG");
                temp.onBasePlusSlugging = (float) obj.getDouble("OPS");
                temp.runnersInScoringPositionAverage =(float) obj.getDouble("RISP");
                temp.errors = obj.getInt("E");
                list.add(temp);
            }

            // Each call builds a new database object for batter.db; the cast relies on the builder
            // returning a BatterDatabase subclass.
            BatterDaoHolder dao = ((BatterDatabase) DatabaseBuilder
                    .create(context, BatterDatabase.class, "batter.db").build()).getBatterDao();

            // Clear the table, then insert the new rows, each in its own transaction
            DatabaseBase database = (BatterDatabase_Impl) dao.database;
            database.assertNotMainThread();
            SharedStatement statement = dao.deleteStatement;
            // The acquired statement goes back in the outer finally, even when the delete or a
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

            DatabaseBase insertDatabase = (BatterDatabase_Impl) dao.database;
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
     * BatterDatabase_Impl implements this by building one holder and returning that same holder on
     * later calls.
     */
    public abstract BatterDaoHolder getBatterDao();
}
