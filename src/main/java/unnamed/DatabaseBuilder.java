package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Builds a database class by its generated subclass (name + "_Impl"). One instance is kept per
 * file name and application, since the callers build one each time and never close it. Also the
 * first-value collector of a flow.
 */
public class DatabaseBuilder {
    /**
     * Keyed by file name only. Guarded by locking on the map itself in build.
     */
    private static final Map<String, DatabaseBase> OPEN = new HashMap<>();

    public final Context context;
    public final Class<?> klass;
    public final String name;

    public DatabaseBuilder(Context context, Class<?> klass, String name) {
        // The application context, so the cached database outlives any activity and compares equal
        // across calls.
        this.context = context.getApplicationContext();
        this.klass = klass;
        this.name = name;
    }

    public static DatabaseBuilder create(Context context, Class<?> klass, String name) {
        return new DatabaseBuilder(context, klass, name);
    }

    public DatabaseBase build() {
        synchronized (OPEN) {
            DatabaseBase database = OPEN.get(this.name);
            // Compared by identity. A different context replaces the instance cached under the
            // same name.
            if (database == null || database.config.context != this.context) {
                try {
                    // E.g. class AppDatabase loads AppDatabase_Impl, which needs a no-argument
                    // constructor.
                    database = (DatabaseBase) Class.forName(this.klass.getName() + "_Impl")
                            .getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no implementation of " + this.klass.getName(), e);
                }
                database.init(new DatabaseConfig(this.context, this.name, SqliteOpenHelper::new));
                OPEN.put(this.name, database);
            }
            return database;
        }
    }

    /**
     * The first value of flow that predicate accepts (kotlinx Flow.first). A resumed call (sign bit
     * of label set) returns the result it was resumed with, or rethrows its failure.
     */
    public static Object collectState(Flow flow, Function2 predicate, Continuation continuation) {
        // Only this continuation type can be a resumption; any other starts a fresh collection.
        if (continuation instanceof CollectStateContinuation && ((CollectStateContinuation) continuation).label < 0) {
            Object result = ((CollectStateContinuation) continuation).result;
            // A failed resumption rethrows here instead of returning the failure as a value.
            ResultUtils.throwOnFailure(result);
            return result;
        }
        // Wraps the caller's continuation, so a suspended first() resumes through invokeSuspend.
        return FlowKt.first(flow, predicate, new CollectStateContinuation(continuation));
    }

    /** The APS bid events handed to the (absent) APS event sender, kept here. */
    public static final List<Object> sentEvents = new ArrayList<>();

    /**
     * Synchronized, so concurrent calls never lose entries; read sentEvents under the class lock.
     */
    public static synchronized void send(Object event, String requestId) {
        sentEvents.add(event);
    }
}
