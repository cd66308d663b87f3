package unnamed;

/** Markers of the value flows. */
public final class FlowSymbols {
    /** Stands for null inside a ValueFlow. */
    public static final UndefinedMarker NULL = new UndefinedMarker("NULL", 3);
}
