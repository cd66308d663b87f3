package unnamed;

import java.util.BitSet;

/** Holds a set of ints as bits. */
public final class BitSetHolder {
    /**
     * Grows as bits are set; unset bits read as false.
     */
    public final BitSet bits = new BitSet();
}
