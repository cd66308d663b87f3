package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** media3 ListenerSet: the player's listeners, each event sent to every one. */
public class PlayerListeners {
    public final CopyOnWriteArrayList<Consumer> listeners = new CopyOnWriteArrayList<>();

    public void send(int eventFlag, ListenerEvent event) {
        // The copy-on-write list iterates a snapshot, so listeners may be added or removed during
        // a send.
        for (Consumer listener : listeners) {
            listener.invoke(event);
        }
    }
}
