package unnamed;

/** Settings that a FlagAssigner fills: which index is chosen, and whether it is on. */
public class Settings implements Holder {
    public boolean enabled;
    /**
     * Start as index 0 and disabled until a FlagAssigner sets them.
     */
    public int index;
}
