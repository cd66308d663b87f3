/*
 * Reacts only to the app's own package being replaced and to device boot. In those cases it
 * schedules the periodic GeneralWorker job again and creates the two low-importance notification
 * channels that GeneralWorker posts to: the daily score channel and the ongoing team channel.
 * Every other action is ignored.
 */
package jp.cynezo.npbdata.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.cynezo.npbdata.R;

public class GeneralReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String str = intent.getAction();
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(str) || Intent.ACTION_BOOT_COMPLETED.equals(str)) {
            // enqueueDailyWork keeps an already scheduled job, so a repeated boot or update
            // broadcast does not reset its timing.
            GeneralWorker.enqueueDailyWork(context);
            NotificationChannel notificationChannelDaily = new NotificationChannel("NtfChannelIdDailyScore", context.getString(R.string.ntf_channel),
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannelDaily);
            // The channel of the ongoing team notification (NtfAlways).
            manager.createNotificationChannel(new NotificationChannel("NtfChannelIdAlways", context.getString(R.string.ntf_channel_always),
                    NotificationManager.IMPORTANCE_LOW));
        }
    }
}
