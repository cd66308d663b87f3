package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Base of the app's player databases: the generated _Impl subclass supplies the open helper, and
 * the DAOs run their statements and queries through this class.
 */
public abstract class DatabaseBase {
    public DatabaseConfig config;
    public SqliteOpenHelper openHelper;

    /**
     * config must be set here: DatabaseBuilder.build reads config.context to decide whether to
     * reuse this instance.
     */
    public void init(DatabaseConfig config) {
        this.config = config;
        this.openHelper = createOpenHelper(config);
    }

    public abstract SqliteOpenHelper createOpenHelper(DatabaseConfig config);

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract Map<Class<?>, List<Class<?>>> getTypeConverters();

    public abstract List getAutoMigrations(Map params);

    public abstract Set getAutoMigrationSpecs();

    public SQLiteDatabase getDatabase() {
        // Every call goes through the writable database, queries included.
        return this.openHelper.getWritableDatabase();
    }

    /** No suspending transactions exist here, so there is nothing to check. */
    public void assertNotMainThread() {
    }

    /** The helper opens the database on first use, so there is nothing to check. */
    public void ensureOpen() {
    }

    /**
     * Pair each begin with endTransaction, in a finally. Without setTransactionSuccessful,
     * endTransaction rolls back.
     */
    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    /** Runs the query with its bound arguments, keeping their types (long, string or null). */
    public Cursor queryWith(SqlQuery query) {
        // A custom factory binds arguments onto the compiled program, because rawQuery's selection
        // arguments would bind every value as a string.
        return getDatabase().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public static int getInt(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column instead of
        // returning -1.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static float getFloat(Cursor cursor, String column) {
        return cursor.getFloat(cursor.getColumnIndexOrThrow(column));
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /** Every row of the query, each made by row from the cursor at that row. */
    public <T> List<T> queryList(SqlQuery query, Function<Cursor, T> row) {
        List<T> list = new ArrayList<>();
        // The cursor closes after the loop, and the query is released even if a row mapping
        // throws.
        try (Cursor cursor = queryWith(query)) {
            while (cursor.moveToNext()) {
                list.add(row.apply(cursor));
            }
        } finally {
            query.release();
        }
        return list;
    }
}
