package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Per-codec cache, sized for the given number of entries. */
public final class BufferPool extends ConcurrentHashMap {
    public BufferPool(int capacity) {
        // Initial capacity only; the map grows past it.
        super(capacity);
    }
}
