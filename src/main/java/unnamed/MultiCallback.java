package unnamed;

/** A billing/ad result callback chosen by kind (13: the home screen's subscription check). */
public final class MultiCallback {
    public final Object owner;
    public final int kind;
    public Object payload;

    public MultiCallback(int kind) {
        this(null, kind);
    }

    public MultiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
