/*
 * Shows the user preference screen and fills the NextSchedule list with six choices, one for each
 * hour from 5 to 10 Japan time, each labeled in the device's local time. The change listener is
 * registered on resume and unregistered on pause, so it receives changes only while the fragment
 * is resumed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Date;
import java.util.TimeZone;

import jp.cynezo.npbdata.R;

public class UserPreferenceFragment extends PreferenceFragmentCompat {

    public final PrefStore userPrefs = new PrefStore("UserPref");
    public final PreferenceChangeHandler preferenceChangeListener = new PreferenceChangeHandler(this, 0);

    public Context context;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.user_preference, rootKey);

        int entryCount = 6;
        String[] values = new String[entryCount];
        String[] mValues = new String[entryCount];

        Date now = new Date();
        TimeZone currentZone = TimeZone.getDefault();
        TimeZone JST = TimeZone.getTimeZone("Asia/Tokyo");
        // Local offset minus JST offset in whole hours, truncated toward zero: a device on UTC
        // gives -9, and one at UTC+5:30 gives -3.
        long diffInHours = (currentZone.getOffset(now.getTime()) - JST.getOffset(now.getTime())) / 3600000L;

        for (int i = 0; i < values.length; i++) {
            int hours = (int) (diffInHours + 5 + i);
            // Wraps once into 0..23. With the UTC example, i = 0 gives -4, which is shown as
            // "20:00" while the stored value stays "5".
            if (hours < 0) {
                hours += 24;
                values[i] = String.format("%d:00", hours);
            } else if (hours > 23) {
                hours -= 24;
                values[i] = String.format("%d:00", hours);
            } else {
                values[i] = String.format("%d:00", hours);
            }

            // The stored value is the JST hour, 5 to 10, whatever the device's time zone.
            mValues[i] = String.valueOf(i + 5);
        }

        ListPreference nextSchedulePreference = (ListPreference) this.findPreference("NextSchedule");

        nextSchedulePreference.setEntries(values);
        nextSchedulePreference.setEntryValues(mValues);
    }

    @Override
    public final void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceChangeListener);
    }
}
