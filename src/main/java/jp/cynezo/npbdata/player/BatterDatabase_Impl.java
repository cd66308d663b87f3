/*
 * Concrete batter database class that supplies the open helper, change tracking for the batters
 * table and the DAO holder. createOpenHelper wraps the config and an open callback with two fixed
 * strings, then lets config.resolver build the helper from that configuration. The tracker watches
 * only batters, with no shadow tables or views, and no automatic migrations or specs are declared.
 * getBatterDao lazily builds one holder that shares this instance.
 */
package jp.cynezo.npbdata.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.BatterDaoHolder;
import unnamed.DatabaseConfig;
import unnamed.DeleteStatement;
import unnamed.EntityAdapter;
import unnamed.HelperConfiguration;
import unnamed.InsertionAdapter;
import unnamed.InvalidationTracker;
import unnamed.JsonReader;
import unnamed.OpenCallback;
import unnamed.SqliteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BatterDatabase_Impl extends BatterDatabase {
    // volatile, so a thread that sees a non-null value in the unlocked check of getBatterDao also
    // sees the holder fields set before it was stored.
    public volatile BatterDaoHolder _batterDao;

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfig config) {
        final JsonReader _openCallback = new JsonReader(config, new OpenCallback(this, 0), "2e800d53e28c94bcb22aedfcc641f96d", "a451c4c49b7c27368d9e0f6d4dd9908f");
        // requireNonNull throws NullPointerException at once when the config carries no context.
        final HelperConfiguration _sqliteConfig = new HelperConfiguration(Objects.requireNonNull(config.context), config.name, _openCallback, false);
        final SqliteOpenHelper _helper = config.resolver.resolve(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(BatterDatabase_Impl.this, _shadowTablesMap, _viewTables, "batters");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The holder class is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(BatterDaoHolder.class, Collections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final List getAutoMigrations(Map params) {
        return new ArrayList();
    }

    @Override
    public final Set getAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final BatterDaoHolder getBatterDao() {
        // Double-checked locking: the unlocked read skips synchronization once the holder exists,
        // and the second check inside the lock stops two threads from each building one.
        if (_batterDao != null) {
            return _batterDao;
        } else {
            synchronized(this) {
                if(_batterDao == null) {
                    // The holder gets this database, an insertion adapter and a delete statement
                    // bound to this instance, which updateFromCache uses.
                    BatterDaoHolder dao = new BatterDaoHolder();
                    dao.database = this;
                    dao.insertAdapter = new InsertionAdapter(this, 0);
                    new EntityAdapter(this, 0);
                    dao.deleteStatement = new DeleteStatement(this, 0);
                    _batterDao = dao;
                }
                return _batterDao;
            }
        }
    }
}
