/*
 * Wraps a compiled SQLiteStatement so callers can run an UPDATE or DELETE and get the number of
 * rows changed.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/** A compiled statement. */
public class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
