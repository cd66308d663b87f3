package unnamed;

/** Kinds of primitive serial forms. */
public enum PrimitiveKinds {
    /**
     * The only constant, at ordinal 0.
     */
    INT
}
