// Stand-in for Amazon APS's event sender (renamed into unnamed): keeps the events it would send.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DatabaseBuilder {
    public static final List<Object> sent = new ArrayList<>();

    public static synchronized void send(Object event, String requestId) {
        sent.add(event);
    }
}
