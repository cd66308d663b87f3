package unnamed;

import java.util.HashSet;

/** The requests still open, by id. */
public class RequestTracker {
    public final HashSet<String> open = new HashSet<>();

    /**
     * Removing an id that is not open, or a null id, changes nothing.
     */
    public synchronized void complete(String requestId) {
        open.remove(requestId);
    }
}
