package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

/** A query with its arguments, bound by 1-based index as long, string or null. */
public class SqlQuery {
    public final String sql;
    public final Object[] args;

    /**
     * Arguments start as null, so an index never bound binds as NULL.
     */
    public SqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static SqlQuery create(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    /**
     * head, one placeholder per team id, then tail, with the ids bound; no ids give one NULL,
     * which matches no team.
     */
    public static SqlQuery forTeams(String head, List<Integer> teamIds, String tail) {
        StringBuilder builder = AppUtils.newSqlBuilder(head);
        // A null list still gets one placeholder, left unbound, so the SQL stays complete and that
        // slot binds NULL.
        int count = teamIds == null ? 1 : teamIds.size();
        ResourcesFontCallback.appendPlaceholders(count, builder);
        SqlQuery query = create(count, builder.append(tail).toString());
        for (int i = 0; teamIds != null && i < count; i++) {
            query.bindLong(i + 1, teamIds.get(i));
        }
        return query;
    }

    /**
     * Indexes are 1-based as in SQLite; 0 or anything past argCount throws
     * ArrayIndexOutOfBoundsException.
     */
    public void bindNull(int index) {
        this.args[index - 1] = null;
    }

    public void bindLong(int index, long value) {
        this.args[index - 1] = value;
    }

    public void bindString(int index, String value) {
        this.args[index - 1] = value;
    }

    /** Nothing is pooled, so there is nothing to give back. */
    public void release() {
    }

    public void bindTo(SQLiteProgram program) {
        // A value that is neither null nor Long is cast to String, so any other type throws
        // ClassCastException here.
        for (int i = 0; i < this.args.length; i++) {
            if (this.args[i] == null) {
                program.bindNull(i + 1);
            } else if (this.args[i] instanceof Long) {
                program.bindLong(i + 1, (Long) this.args[i]);
            } else {
                program.bindString(i + 1, (String) this.args[i]);
            }
        }
    }
}
