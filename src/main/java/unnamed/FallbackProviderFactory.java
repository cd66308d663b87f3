package unnamed;

/** A marker object told apart by its kind. */
public final class FallbackProviderFactory {
    public final int kind;

    public FallbackProviderFactory(int kind) {
        this.kind = kind;
    }
}
