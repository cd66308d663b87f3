/*
 * Inserts stats rows into the batters or pitchers table through one shared compiled statement.
 * createQuery picks the SQL by kind, and insert binds each row's values in column order and
 * executes it. The statement is released even when an insert throws.
 */
package unnamed;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/** Inserts player rows: kind 0 BattingStats into batters, kind 2 PitchingStats into pitchers. */
public class InsertionAdapter extends SharedStatement {
    public final int kind;

    public InsertionAdapter(DatabaseBase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Every kind other than 0 gets the pitchers statement. The batters SQL has 30 placeholders
        // and the pitchers SQL has 31, and each element of a row's values array fills one of them
        // in order.
        return this.kind == 0
                ? "INSERT OR ABORT INTO `batters` (`team`,`teamg`,`position`,`no`,`name`,`url`,`avg`,`g`,`pa`,`ab`,`h`,`twob`,`threeb`,`hr`,`tb`,`rbi`,`r`,`so`,`bb`,`hbp`,`sac`,`sf`,`sb`,`cs`,`dp`,`obp`,`slg`,`ops`,`risp`,`e`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                : "INSERT OR ABORT INTO `pitchers` (`team`,`teamg`,`no`,`name`,`url`,`era`,`g`,`gs`,`cg`,`sho`,`qs`,`w`,`l`,`hld`,`hp`,`sv`,`wpct`,`ip`,`h`,`hr`,`so`,`kp9`,`bb`,`hbp`,`wp`,`bk`,`r`,`er`,`hp9`,`kpbb`,`whip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /** Inserts each row; the caller holds the transaction. */
    public void insert(List<?> rows) {
        SqlStatement statement = acquire();
        try {
            SQLiteStatement program = statement.statement;
            for (Object row : rows) {
                Object[] values = this.kind == 0
                        ? BatterDaoHolder.values((BattingStats) row) : PitcherStore.values((PitchingStats) row);
                for (int i = 0; i < values.length; i++) {
                    // SQLite parameters count from 1, so values[0] is bound to placeholder 1 and
                    // values[29] to placeholder 30. Each row rebinds the placeholders the previous
                    // row used.
                    DatabaseUtils.bindObjectToProgram(program, i + 1, values[i]);
                }
                // With INSERT OR ABORT, a constraint conflict throws out of the loop, so later
                // rows are not inserted, and the finally block still releases the statement.
                program.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
