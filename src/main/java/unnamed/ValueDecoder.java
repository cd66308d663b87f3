package unnamed;

/** Reads values. */
public interface ValueDecoder {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    int decodeInt();
}
