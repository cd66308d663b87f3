/*
 * Reacts to changes of NtfTeam_ keys made while the notification settings screen is open. It
 * refreshes the matching summary, then sets that slot's NtfSW_ switch from whether a team is
 * chosen. Slots with no team also have their channel deleted; the others have theirs created or
 * renamed. Changes to all other keys are ignored.
 */
package jp.cynezo.npbdata.preference;

import android.content.SharedPreferences;

import jp.cynezo.npbdata.R;

import unnamed.NumberParser;

public final class TeamPrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public final NotificationPreferenceFragmentCompatChild_NtfCh fragment;
    public TeamPrefChangeListener(NotificationPreferenceFragmentCompatChild_NtfCh _fragment){
        fragment = _fragment;
    }
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, String key)
    {
        // Only keys made of NtfTeam_ followed by digits pass. Stripping the prefix then gives the
        // slot, so NtfTeam_3 becomes "3".
        if(key.matches("NtfTeam_[0-9]+")){
            String slot = key.replace("NtfTeam_", "");
            String pref_key = key;
            // The value is read back through the fragment's PermanentPref store rather than from
            // the sharedPreferences argument.
            String teamName = fragment.team_map.get(NumberParser.toInt(fragment.pref_ctl_per.getString(fragment.context, pref_key, String.valueOf(0))));
            fragment.setSummary(fragment.findPreference(pref_key), teamName, fragment.getString(R.string.current_setting_none));
            if(fragment.isNoSelectedTeam(slot)){
                fragment.pref_ctl_per.putBoolean(fragment.context, "NtfSW_" + slot, false);
                fragment.deleteNotificationChannel(slot);
            }
            else{
                fragment.pref_ctl_per.putBoolean(fragment.context, "NtfSW_" + slot, true);
                fragment.createNotificationChannel(slot);
            }
        }
    }
}
