/*
 * Shows a debug screen that dumps the "UserPref", "GamePref" and "PermanentPref" stores as "key :
 * value" lines in four text views and wires the reset and close buttons. DebugButtonListener gets
 * this activity plus an index from 0 to 7 that tells which button fired. "UserPref" is read twice,
 * through getAll with 1 and with 0, and the second dump also adds readable timestamps for
 * scoreboard time keys. Each dump runs once in onCreate, so the text shows the stores as they were
 * when the screen opened.
 */
package jp.cynezo.npbdata.screen;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import jp.cynezo.npbdata.R;

import unnamed.DebugButtonListener;
import unnamed.DebugCloseListener;
import unnamed.KeyBuilder;
import unnamed.PrefStore;

public class DebugDisplay extends AppCompatActivity {
    public final PrefStore userPrefs = new PrefStore("UserPref");
    public final PrefStore gamePrefs = new PrefStore("GamePref");
    public final PrefStore permanentPrefs = new PrefStore("PermanentPref");

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_debug);
        ((Button) findViewById(R.id.debug_all_close_btn)).setOnClickListener(new DebugCloseListener());
        ((Button) findViewById(R.id.debug_all_reset_btn)).setOnClickListener(new DebugButtonListener(this, 0));
        ((Button) findViewById(R.id.debug_all_all_reset_btn)).setOnClickListener(new DebugButtonListener(this, 1));
        ((Button) findViewById(R.id.debug_all_widget_reset_btn)).setOnClickListener(new DebugButtonListener(this, 2));
        ((Button) findViewById(R.id.debug_all_all_close_btn)).setOnClickListener(new DebugButtonListener(this, 3));
        ((Button) findViewById(R.id.debug_perm_close_btn)).setOnClickListener(new DebugButtonListener(this, 4));
        ((Button) findViewById(R.id.debug_perm_all_reset_btn)).setOnClickListener(new DebugButtonListener(this, 5));
        ((Button) findViewById(R.id.debug_perm_reward_reset_btn)).setOnClickListener(new DebugButtonListener(this, 6));
        ((Button) findViewById(R.id.debug_perm_hide_stats_reset_btn)).setOnClickListener(new DebugButtonListener(this, 7));
        // Store reads use the application context rather than the activity.
        Context context = getApplicationContext();
        PrefStore prefs = this.userPrefs;
        // The map is walked in HashMap order, so lines come out unsorted; an empty map leaves the
        // view blank.
        HashMap debugValues = prefs.getAll(context, 1);
        String userPrefStr = "";
        if (debugValues.size() > 0) {
            // The raw keySet is cast to Set<String>, which holds only while every key in the map
            // is a String.
            for (String key : (Set<String>) debugValues.keySet()) {
                // The builder starts with the key and " : ", then gets the value and a newline,
                // and the line is concatenated onto the running text.
                StringBuilder v = KeyBuilder.startBuilder(key, " : ");
                v.append(debugValues.get(key));
                v.append("\n");
                userPrefStr = userPrefStr.concat(v.toString());
            }
        }
        ((TextView) findViewById(R.id.debug_all_user_pref_view)).setText(userPrefStr);
        Context statsContext = getApplicationContext();
        PrefStore statsPrefs = this.userPrefs;
        debugValues = statsPrefs.getAll(statsContext, 0);
        userPrefStr = "";

        if (debugValues.size() > 0) {
            String timeStr;
            for (String key : (Set<String>) debugValues.keySet()) {
                StringBuilder v = KeyBuilder.startBuilder(key, " : ");
                v.append(debugValues.get(key));
                v.append("\n");
                userPrefStr = userPrefStr.concat(v.toString());
                // Time keys print twice: first the raw millisecond value, then a formatted
                // "(Scoreboard next : date time)" line.
                if(key.startsWith("NextUpTime_")){
                    // The same Date is passed twice because %tF and %tT each consume one argument:
                    // %tF prints year-month-day and %tT prints hour:minute:second in 24-hour form.
                    // String.valueOf then Long.valueOf accepts a value stored as a Long or as a
                    // digit string; any other text throws NumberFormatException out of onCreate.
                    timeStr = String.format(Locale.US, "(Scoreboard next : %tF %tT",
                            new Date(Long.valueOf(String.valueOf(debugValues.get(key))).longValue()),
                            new Date(Long.valueOf(String.valueOf(debugValues.get(key))).longValue())
                    );
                    userPrefStr = userPrefStr.concat(timeStr);
                    userPrefStr = userPrefStr.concat(")\n");
                } else if(key.startsWith("UpTimeAllTeam")) {
                    timeStr = String.format(Locale.US, "(Scoreboard uptime : %tF %tT",
                            new Date(Long.valueOf(String.valueOf(debugValues.get(key))).longValue()),
                            new Date(Long.valueOf(String.valueOf(debugValues.get(key))).longValue())
                    );
                    userPrefStr = userPrefStr.concat(timeStr);
                    userPrefStr = userPrefStr.concat(")\n");
                }
            }
        }
        ((TextView) findViewById(R.id.debug_all_stats_view)).setText(userPrefStr);
        Context gameContext = getApplicationContext();
        PrefStore gamePrefStore = this.gamePrefs;
        debugValues = gamePrefStore.getAll(gameContext, 0);
        userPrefStr = "";
        if (debugValues.size() > 0) {
            for (String key : (Set<String>) debugValues.keySet()) {
                StringBuilder v = KeyBuilder.startBuilder(key, " : ");
                v.append(debugValues.get(key));
                v.append("\n");
                userPrefStr = userPrefStr.concat(v.toString());
            }
        }
        ((TextView) findViewById(R.id.debug_all_game_pref_view)).setText(userPrefStr);
        Context permContext = getApplicationContext();
        PrefStore permPrefStore = this.permanentPrefs;
        // Flag 0 here, as for the game store and the second UserPref dump; only the first UserPref
        // dump passes 1.
        debugValues = permPrefStore.getAll(permContext, 0);
        userPrefStr = "";
        if (debugValues.size() > 0) {
            for (String key : (Set<String>) debugValues.keySet()) {
                StringBuilder v = KeyBuilder.startBuilder(key, " : ");
                v.append(debugValues.get(key));
                v.append("\n");
                userPrefStr = userPrefStr.concat(v.toString());
            }
        }
        ((TextView) findViewById(R.id.debug_all_perm_pref_view)).setText(userPrefStr);
    }
}
