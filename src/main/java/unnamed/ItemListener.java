package unnamed;

import android.content.Context;

/**
 * Layout listener of an ItemViewState; kind 7 (WebViewer): the app-rating state (EvalTime,
 * EvalPrePoint, StartCnt) in PermanentPref.
 */
public class ItemListener {
    public final Context context;
    public final int kind;
    public final PrefStore prefStore = new PrefStore("PermanentPref");

    public ItemListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
