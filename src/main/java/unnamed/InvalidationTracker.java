package unnamed;

import java.util.Map;
import java.util.Set;

/** The tables a database would report changes of; nothing in the app observes them. */
public class InvalidationTracker {
    /**
     * The constructor stores nothing; every argument is ignored.
     */
    public InvalidationTracker(DatabaseBase database, Map<String, String> shadowTables,
            Map<String, Set<String>> viewTables, String... tables) {
    }
}
