package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a database class by its generated subclass (name + "_Impl"). One instance is kept per
 * file name and application, since the callers build one each time and never close it.
 */
public class DatabaseBuilder {
    private static final Map<String, DatabaseBase> OPEN = new HashMap<>();

    public final Context context;
    public final Class<?> klass;
    public final String name;

    public DatabaseBuilder(Context context, Class<?> klass, String name) {
        this.context = context.getApplicationContext();
        this.klass = klass;
        this.name = name;
    }

    public static DatabaseBuilder create(Context context, Class<?> klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }

    public DatabaseBase build() {
        synchronized (OPEN) {
            DatabaseBase database = OPEN.get(this.name);
            if (database == null || database.config.context != this.context) {
                try {
                    database = (DatabaseBase) Class.forName(this.klass.getName() + "_Impl")
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no implementation of " + this.klass.getName(), e);
                }
                database.init(new DatabaseConfig(this.context, this.name, SqliteOpenHelper::new));
                OPEN.put(this.name, database);
            }
            return database;
        }
    }
}
