package unnamed;

import android.content.Context;

/**
 * Layout listener of an ItemViewState; kind 7 (WebViewer): the app-rating state (EvalTime,
 * EvalPrePoint, StartCnt) in PermanentPref. Kind 14 (PreferenceList): a label list, labels[i]
 * naming values[i].
 */
public class ItemListener {
    public final Context context;
    public final int kind;
    public final PrefStore prefStore = new PrefStore("PermanentPref");
    public String[] labels;
    public String[] values;

    public ItemListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * The boolean only selects this overload; the listener gets no context.
     */
    public ItemListener(int kind, boolean unused) {
        this(null, kind);
    }

    /** The label of the value, the last match winning; null when none matches or no lists are set. */
    public String labelOf(String value) {
        String label = null;
        // Stops at the shorter array; a null entry in values throws on equals.
        for (int i = 0; labels != null && values != null && i < labels.length && i < values.length; i++) {
            // There is no break: with values {"a","a"} and labels {"x","y"}, "a" gives "y".
            if (values[i].equals(value)) {
                label = labels[i];
            }
        }
        return label;
    }
}
