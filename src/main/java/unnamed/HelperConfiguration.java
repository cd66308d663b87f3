package unnamed;

import android.content.Context;

/** The arguments of an open helper: context, file name and the callback that makes the tables. */
public class HelperConfiguration {
    public final Context context;
    public final String name;
    public final JsonReader callback;

    /**
     * The context, name and callback are stored as given. No default replaces a null name.
     */
    public HelperConfiguration(Context context, String name, JsonReader callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
