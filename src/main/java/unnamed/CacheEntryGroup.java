/*
 * Holder that keeps a transport TimeWindow, a list of items, GlobalMetrics and a string tag
 * exactly as passed to its constructor; every field is final.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheEntryGroup {
    public final TimeWindow source;
    public final List items;
    public final GlobalMetrics policy;
    /**
     * Holds the constructor's canvasId argument unchanged.
     */
    public final String tag;
    public static final int DEFAULT_FLAGS = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public CacheEntryGroup(final TimeWindow access, List items, GlobalMetrics cacheData, String canvasId) {
        this.source = access;
        this.items = items;
        this.policy = cacheData;
        this.tag = canvasId;
    }
}
