package unnamed;

/** The single "no result" value returned by initializers that only act. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {}
}
