package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** The open-helper callback of a player database: a new file gets the delegate's tables. */
public class JsonReader {
    public final OpenCallback delegate;

    public JsonReader(DatabaseConfig config, OpenCallback delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
    }

    public void onCreate(SQLiteDatabase db) {
        this.delegate.createAllTables(db);
    }
}
