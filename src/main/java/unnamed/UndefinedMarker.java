package unnamed;

/** A named marker value, compared by identity. */
public final class UndefinedMarker {
    public final String name;
    public final int kind;

    public UndefinedMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + this.name + ">";
    }
}
