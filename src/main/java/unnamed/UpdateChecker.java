package unnamed;

import android.app.Dialog;
import android.content.Context;

import java.lang.ref.WeakReference;

/** The player-stats widget settings' check of the player lists (older than a day: refresh). */
public class UpdateChecker {
    public final WeakReference<Context> contextRef;
    public final PrefStore prefs = new PrefStore("PermanentPref");
    public boolean batterListOutdated;
    public boolean pitcherListOutdated;
    public Dialog progressDialog;

    /**
     * widgetId and isNew are not kept; only the context is stored, and weakly.
     */
    public UpdateChecker(Context context, int widgetId, boolean isNew) {
        this.contextRef = new WeakReference<>(context);
    }
}
