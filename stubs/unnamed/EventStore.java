// Stand-in for Firebase transport's SQLite event store (renamed into unnamed): its database and clock; no stored upload targets here.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class EventStore {
    public final SQLiteDatabase database;
    public final Clock clock = new Clock();

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public Object query(StoreQuery query) {
        return new ArrayList<UploadTarget>();
    }

    public static class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }
}
