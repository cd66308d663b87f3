// Stand-in for an SDK event dispatcher (FiveAd's and Firebase's, one name in unnamed): events are kept; subscribers are registered by key.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class EventDispatcher {
    public Object eventKey;
    public final ArrayList<AdEvent> events = new ArrayList<>();
    public final HashMap<Object, ArrayList<Object>> subscribers = new HashMap<>();

    public void dispatch(AdEvent event) {
        events.add(event);
    }

    public synchronized void subscribe(Object key, Object subscriber) {
        ArrayList<Object> list = subscribers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            subscribers.put(key, list);
        }
        list.add(subscriber);
    }
}
