package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;

import jp.cynezo.npbdata.R;

/** Runs work for a Context off the main thread and hands the result back on the main thread. */
public class PitcherStore {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public final Context context;

    public PitcherStore(Context context) {
        this.context = context;
    }

    /** task(context) in the background, then done(result) on the main thread; either may be null. */
    public void runAsync(Function task, Consumer done) {
        Handler main = new Handler(Looper.getMainLooper());
        BACKGROUND.execute(() -> {
            Object result = task == null ? null : task.apply(this.context);
            if (done != null) {
                main.post(() -> done.accept(result));
            }
        });
    }

    public void fetch(Function task, Consumer done) {
        runAsync(task, done);
    }

    /**
     * When notifications are off, explains why they are wanted and, on OK, asks for the permission
     * (Android 13 and later) or opens the app's notification settings.
     */
    public void showNotificationPermissionDialog() {
        if (NotificationManagerCompat.from(this.context).areNotificationsEnabled()) {
            return;
        }
        new AlertDialog.Builder(this.context).setTitle(R.string.ntf_permission_title)
                .setMessage(R.string.ntf_permission_message)
                .setPositiveButton(R.string.ntf_permission_positive, (dialog, which) -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions((Activity) this.context, new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
                    } else {
                        this.context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, this.context.getPackageName()));
                    }
                })
                .setNegativeButton(R.string.ntf_permission_negative, null).show();
    }
}
