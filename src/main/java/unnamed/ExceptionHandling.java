package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ExceptionHandling {

    /** Hands an uncaught coroutine failure to the context's exception handler, else the thread's. */
    public static void handle(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** The system request to leave the app out of battery optimisation. */
    public static void requestIgnoreBatteryOptimization(Context context) {
        // The package URI names this app; the intent needs the
        // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission declared to be honoured.
        context.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName())));
    }

    /** The system setting to let the app use data while data saver is on. */
    public static void requestUnrestrictedData(Context context) {
        // The package URI opens this app's own entry rather than the list of all apps.
        context.startActivity(new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }
}
