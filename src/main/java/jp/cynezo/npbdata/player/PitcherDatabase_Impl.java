/*
 * Concrete pitcher database class that provides the open helper, change tracking for the pitchers
 * table and the DAO store. createOpenHelper pairs the config and an open callback with two fixed
 * strings, then lets config.resolver create the helper. The tracker covers only pitchers, with
 * empty shadow and view maps, and no automatic migrations or specs are declared. getPitcherDao
 * lazily builds one store that shares this instance.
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

import unnamed.DatabaseConfig;
import unnamed.DeleteStatement;
import unnamed.EntityAdapter;
import unnamed.HelperConfiguration;
import unnamed.InsertionAdapter;
import unnamed.InvalidationTracker;
import unnamed.JsonReader;
import unnamed.OpenCallback;
import unnamed.PitcherStore;
import unnamed.SqliteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PitcherDatabase_Impl extends PitcherDatabase {
    // volatile, so a thread that reads a non-null value without the lock also sees the store
    // fields assigned before it was published.
    public volatile PitcherStore _pitcherDao;

    @Override
    public final SqliteOpenHelper createOpenHelper(DatabaseConfig config) {
        final JsonReader _openCallback = new JsonReader(config, new OpenCallback(this, 1), "10e24c36d2a7e33130fe3ab21dcb1d45", "48e7679d714fad9bec97d556932a9d9a");
        // requireNonNull fails at once with NullPointerException when the config has no context.
        final HelperConfiguration _sqliteConfig = new HelperConfiguration(Objects.requireNonNull(config.context), config.name, _openCallback, false);
        final SqliteOpenHelper _helper = config.resolver.resolve(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(PitcherDatabase_Impl.this, _shadowTablesMap, _viewTables, "pitchers");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The store class maps to an empty list, so no type converters are applied to it.
        _typeConvertersMap.put(PitcherStore.class, Collections.EMPTY_LIST);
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
    public final PitcherStore getPitcherDao() {
        // Double-checked locking: the fast path avoids the lock once the store exists, and the
        // check inside the lock keeps two threads from each building one.
        if (_pitcherDao != null) {
            return _pitcherDao;
        } else {
            synchronized(this) {
                if(_pitcherDao == null) {
                    // The store receives this database, an insertion adapter and a delete
                    // statement tied to this instance, all used by updateFromCache.
                    PitcherStore dao = new PitcherStore(0);
                    dao.database = this;
                    dao.insertAdapter = new InsertionAdapter(this, 2);
                    new EntityAdapter(this, 1);
                    dao.deleteStatement = new DeleteStatement(this, 1);
                    _pitcherDao = dao;
                }
                return _pitcherDao;
            }
        }
    }
}
