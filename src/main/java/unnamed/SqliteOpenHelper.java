package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens a database file at schema version 1; a new file gets its tables from the callback. */
public class SqliteOpenHelper extends SQLiteOpenHelper {
    public final JsonReader callback;

    public SqliteOpenHelper(HelperConfiguration configuration) {
        // A null factory gives default cursors. Version 1 is fixed, so onUpgrade is not called
        // until the version number rises.
        super(configuration.context, configuration.name, null, 1);
        this.callback = configuration.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created.
        this.callback.onCreate(db);
    }

    /** There is only one schema version. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
