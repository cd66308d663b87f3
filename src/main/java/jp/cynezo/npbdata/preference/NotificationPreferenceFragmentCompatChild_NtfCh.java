/*
 * A settings screen for one notification slot, picked by the ntf_no argument. It loads that slot's
 * preference XML and builds a map from team codes to display names. It shows the chosen team as
 * the summary of the NtfTeam_ entry, and its NtfRingtone_ entry opens the system settings for that
 * slot's channel. While the screen is resumed, a TeamPrefChangeListener is registered; it calls
 * back into setSummary, isNoSelectedTeam and the channel create and delete methods here. Team
 * choices are read from PermanentPref, and each channel id is NtfChannelID_ plus the slot number.
 */
package jp.cynezo.npbdata.preference;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.HashMap;
import java.util.Map;

import jp.cynezo.npbdata.R;

import unnamed.NumberParser;
import unnamed.PrefStore;
import unnamed.PrefHelper;
import unnamed.TextJoiner;

public class NotificationPreferenceFragmentCompatChild_NtfCh extends PreferenceFragmentCompat {
    public Context context;
    /**
     * Filled in onCreatePreferences from two parallel resource arrays: each parsed team code maps
     * to its display name. The map is empty before that call, so lookups made earlier return null.
     */
    Map<Integer, String> team_map = new HashMap<>();
    /**
     * The listener keeps a reference to this fragment and reads its package-level fields directly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = new TeamPrefChangeListener(this);
    final PrefStore pref_ctl_per = new PrefStore("PermanentPref");
    /**
     * The first non-null string wins. If both are null, or the preference is null, the summary is
     * left unchanged. When the team lookup yields null for an unmapped code, the "none" text is
     * shown instead.
     */
    public void setSummary(Preference preference, String minimumSummary, String canNotBeUsedSummary) {
        // 設定文字列があれば、サマリーに表示
        if (preference != null) {
            if (minimumSummary != null) {
                preference.setSummary(minimumSummary);
            } else if (canNotBeUsedSummary != null) {
                preference.setSummary(canNotBeUsedSummary);
            }
        }
    }
    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey)
    {
        // Values 0 to 11 each load their own XML, and any other value falls back to the first one.
        // The same number is used as the suffix of the preference keys and of the channel id.
        int pref_num = getArguments().getInt("ntf_no", 0);
        switch (pref_num) {
            case 0:
                setPreferencesFromResource(R.xml.notification_channel_pref_1, rootKey);
                break;
            case 1:
                setPreferencesFromResource(R.xml.notification_channel_pref_2, rootKey);
                break;
            case 2:
                setPreferencesFromResource(R.xml.notification_channel_pref_3, rootKey);
                break;
            case 3:
                setPreferencesFromResource(R.xml.notification_channel_pref_4, rootKey);
                break;
            case 4:
                setPreferencesFromResource(R.xml.notification_channel_pref_5, rootKey);
                break;
            case 5:
                setPreferencesFromResource(R.xml.notification_channel_pref_6, rootKey);
                break;
            case 6:
                setPreferencesFromResource(R.xml.notification_channel_pref_7, rootKey);
                break;
            case 7:
                setPreferencesFromResource(R.xml.notification_channel_pref_8, rootKey);
                break;
            case 8:
                setPreferencesFromResource(R.xml.notification_channel_pref_9, rootKey);
                break;
            case 9:
                setPreferencesFromResource(R.xml.notification_channel_pref_10, rootKey);
                break;
            case 10:
                setPreferencesFromResource(R.xml.notification_channel_pref_inj, rootKey);
                break;
            case 11:
                setPreferencesFromResource(R.xml.notification_channel_pref_kan, rootKey);
                break;
            default:
                setPreferencesFromResource(R.xml.notification_channel_pref_1, rootKey);
                break;
        }
        String[] key_str = getResources().getStringArray(R.array.notification_list_teamsetting_key);
        String[] key_value = getResources().getStringArray(R.array.notification_list_teamsetting_value);
        // The loop is bounded by the key array's length, so the value array must be at least as
        // long. If a code repeats, its last name overwrites the earlier ones.
        for (int i = 0; i < key_str.length; i++) {
            team_map.put(NumberParser.toInt(key_value[i]), key_str[i]);
        }
        String pref_key = "NtfTeam_" + pref_num;
        // The team is stored as a string and parsed to an int, with "0" as the default. Any code
        // with no entry in the map leaves teamName null, which makes setSummary show the "none"
        // text.
        String teamName = team_map.get(NumberParser.toInt(pref_ctl_per.getString(context, pref_key, String.valueOf(0))));
        setSummary(findPreference(pref_key), teamName, getString(R.string.current_setting_none));

        String ring_key = "NtfRingtone_" + pref_num;
        Preference ring_pref = findPreference(ring_key);
        // Opens the system settings of this notification channel
        ring_pref.setOnPreferenceClickListener(preference -> {
            // This channel id must match the one built in createNotificationChannel. Returning
            // false leaves the preference's default click handling in place.
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_CHANNEL_ID, "NtfChannelID_" + pref_num).putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            startActivity(intent);
            return false;
        });
    }

    /**
     * The channel name is the slot number, ") " and the current team name joined by
     * PrefHelper.join. Calling createNotificationChannel again with an existing id is allowed and
     * updates the name. NotificationChannel needs API level 26 or later.
     */
    final void createNotificationChannel(final String slot){
        String channelid = TextJoiner.concat("NtfChannelID_", slot);

        String name = PrefHelper.join(slot, ") ", (team_map.get(NumberParser.toInt(pref_ctl_per.getString(context, TextJoiner.concat("NtfTeam_", slot), String.valueOf(0))))));
        final NotificationChannel channel = new NotificationChannel(channelid, name, NotificationManager.IMPORTANCE_DEFAULT);
        // 通知バイブON
        channel.enableVibration(true);
        // チャンネルを作成
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }
    final void deleteNotificationChannel(final String slot){
        String channelid = "NtfChannelID_" + slot;
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.deleteNotificationChannel(channelid);
    }

    /**
     * True when the stored team code parses to 0, which is also the case when the key has never
     * been set.
     */
    public final boolean isNoSelectedTeam(String slot){
        return (NumberParser.toInt(pref_ctl_per.getString(context, TextJoiner.concat("NtfTeam_", slot), String.valueOf(0))) == 0);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registration here and removal in onPause mean team changes are handled only while this
        // screen is in the foreground.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(listener);
    }
    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
