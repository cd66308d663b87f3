package unnamed;

/** Key of one value in a MutableStore. */
public final class StoreKey {
    /**
     * There is no equals override, so two keys with the same name are still different keys.
     */
    public final String name;

    public StoreKey(String name) {
        this.name = name;
    }
}
