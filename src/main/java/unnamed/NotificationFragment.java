package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import jp.cynezo.npbdata.R;

/**
 * The notification settings' root page: the daily result switch, the team of the ongoing
 * notification, and the twelve slots, each opening its page with "ntf_no". Choosing a team for
 * the ongoing notification creates its channel ("NtfChannelIdAlways", which GeneralWorker posts to).
 */
public class NotificationFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.notification_preference, rootKey);
        findPreference("NtfAlways").setOnPreferenceChangeListener((preference, value) -> {
            if (!"0".equals(value)) {
                NotificationChannel channel = new NotificationChannel("NtfChannelIdAlways",
                        getString(R.string.ntf_always_title), NotificationManager.IMPORTANCE_LOW);
                ((NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            }
            return true;
        });
    }
}
