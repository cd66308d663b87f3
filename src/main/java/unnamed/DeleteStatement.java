package unnamed;

/** Deletes every row of a player table: kind 0 batters, 1 pitchers. */
public class DeleteStatement extends SharedStatement {
    public final int kind;

    public DeleteStatement(DatabaseBase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Any kind other than 0 deletes pitchers; the query is fixed, with no bound arguments.
        return this.kind == 0 ? "DELETE FROM batters" : "DELETE FROM pitchers";
    }
}
