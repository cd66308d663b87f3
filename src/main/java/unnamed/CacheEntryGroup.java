package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheEntryGroup {
    public final Span source;
    public final List items;
    public final CachePolicy policy;
    public final String tag;
    public static final int DEFAULT_FLAGS = 0;

    static {
        // The unmodifiable list is built and discarded, so this block keeps no state.
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * Stores the list as given, so later changes by the caller show through items.
     */
    public CacheEntryGroup(final Span access, List items, CachePolicy cacheData, String canvasId) {
        this.source = access;
        this.items = items;
        this.policy = cacheData;
        this.tag = canvasId;
    }
}
