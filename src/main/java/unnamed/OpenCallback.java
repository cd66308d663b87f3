/*
 * createAllTables runs one CREATE TABLE IF NOT EXISTS for the table of its kind, and every kind
 * other than 0 gets the pitchers table. A table that already exists keeps its rows and its old
 * columns, so editing a column list here does not change it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The tables of a player database, kind 0 batters and 1 pitchers. The columns are the list
 * JSON's keys in lower case, which the rank queries of the player-stats widget use.
 */
public class OpenCallback {
    public final DatabaseBase database;
    public final int kind;

    public OpenCallback(DatabaseBase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    public void createAllTables(SQLiteDatabase db) {
        if (this.kind == 0) {
            // id autoincrements, and team, teamg and every count are NOT NULL integers. avg, obp,
            // slg, ops and risp are REAL, while position, no, name and url are nullable text.
            db.execSQL("CREATE TABLE IF NOT EXISTS `batters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `team` INTEGER NOT NULL, `teamg` INTEGER NOT NULL, `position` TEXT, `no` TEXT, `name` TEXT, `url` TEXT, `avg` REAL NOT NULL, `g` INTEGER NOT NULL, `pa` INTEGER NOT NULL, `ab` INTEGER NOT NULL, `h` INTEGER NOT NULL, `twob` INTEGER NOT NULL, `threeb` INTEGER NOT NULL, `hr` INTEGER NOT NULL, `tb` INTEGER NOT NULL, `rbi` INTEGER NOT NULL, `r` INTEGER NOT NULL, `so` INTEGER NOT NULL, `bb` INTEGER NOT NULL, `hbp` INTEGER NOT NULL, `sac` INTEGER NOT NULL, `sf` INTEGER NOT NULL, `sb` INTEGER NOT NULL, `cs` INTEGER NOT NULL, `dp` INTEGER NOT NULL, `obp` REAL NOT NULL, `slg` REAL NOT NULL, `ops` REAL NOT NULL, `risp` REAL NOT NULL, `e` INTEGER NOT NULL)");
        } else {
            // There is no position column here. After id, the columns follow the order of
            // PitcherStore.values, and PitcherStore.read maps id to rank. search filters on teamg
            // and ip, and the remaining ratio stats are REAL.
            db.execSQL("CREATE TABLE IF NOT EXISTS `pitchers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `team` INTEGER NOT NULL, `teamg` INTEGER NOT NULL, `no` TEXT, `name` TEXT, `url` TEXT, `era` REAL NOT NULL, `g` INTEGER NOT NULL, `gs` INTEGER NOT NULL, `cg` INTEGER NOT NULL, `sho` INTEGER NOT NULL, `qs` INTEGER NOT NULL, `w` INTEGER NOT NULL, `l` INTEGER NOT NULL, `hld` INTEGER NOT NULL, `hp` INTEGER NOT NULL, `sv` INTEGER NOT NULL, `wpct` REAL NOT NULL, `ip` REAL NOT NULL, `h` INTEGER NOT NULL, `hr` INTEGER NOT NULL, `so` INTEGER NOT NULL, `kp9` REAL NOT NULL, `bb` INTEGER NOT NULL, `hbp` INTEGER NOT NULL, `wp` INTEGER NOT NULL, `bk` INTEGER NOT NULL, `r` INTEGER NOT NULL, `er` INTEGER NOT NULL, `hp9` REAL NOT NULL, `kpbb` REAL NOT NULL, `whip` REAL NOT NULL)");
        }
    }
}
