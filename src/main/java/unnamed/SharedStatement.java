package unnamed;

/** A statement of a database, compiled from createQuery() each time it is acquired. */
public abstract class SharedStatement {
    public final DatabaseBase database;

    public SharedStatement(DatabaseBase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SqlStatement acquire() {
        // Each acquire compiles anew, so every acquired statement must be passed to release.
        return new SqlStatement(this.database.getDatabase().compileStatement(createQuery()));
    }

    public void release(SqlStatement statement) {
        // Closes the compiled statement; it cannot be used after this.
        statement.statement.close();
    }
}
