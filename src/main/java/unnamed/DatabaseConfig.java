package unnamed;

import android.content.Context;

/** What a database is opened with: the context, the file name and the open-helper factory. */
public class DatabaseConfig {
    public final Context context;
    public final String name;
    /**
     * The open-helper factory; DatabaseBuilder passes SqliteOpenHelper's constructor.
     */
    public final Resolver resolver;

    public DatabaseConfig(Context context, String name, Resolver resolver) {
        this.context = context;
        this.name = name;
        this.resolver = resolver;
    }
}
