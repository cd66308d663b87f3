package unnamed;

import android.content.Context;

/** Holds the context a helper works in. */
public class ContextHolder {
    /**
     * No constructor sets it, so it is null until assigned.
     */
    public Context context;
}
