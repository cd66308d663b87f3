/*
 * Enumerates metered-network policies; the trailing comments give each constant's integer code,
 * with UNRECOGNIZED at -1, and the static block pairs those codes with the constants.
 */
package unnamed;

import android.util.SparseArray;

public enum MeteredPolicy {
    DEFAULT, // 0
    UNMETERED_ONLY, // 1
    UNMETERED_OR_DAILY, // 2
    FAST_IF_RADIO_AWAKE, // 3
    NEVER, // 4
    UNRECOGNIZED; // -1

    static {
        // value table; built but not kept
        SparseArray<MeteredPolicy> valueMap = new SparseArray<>();
        valueMap.put(0, DEFAULT);
        valueMap.put(1, UNMETERED_ONLY);
        valueMap.put(2, UNMETERED_OR_DAILY);
        valueMap.put(3, FAST_IF_RADIO_AWAKE);
        valueMap.put(4, NEVER);
        valueMap.put(-1, UNRECOGNIZED);
    }
}
