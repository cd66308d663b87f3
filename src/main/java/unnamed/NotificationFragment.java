package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import jp.cynezo.npbdata.R;

/**
 * The notification settings' root page: the daily result switch, the team of the ongoing
 * notification (NtfAlways), and the twelve slots, each opening its page with "ntf_no".
 */
public class NotificationFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // A non-null rootKey shows only the nested screen with that key; null shows the whole
        // file.
        setPreferencesFromResource(R.xml.notification_preference, rootKey);
    }
}
