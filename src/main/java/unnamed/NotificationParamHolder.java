package unnamed;

/** A value and a kind handed on together (kind 12: the home activity for the drawer). */
public final class NotificationParamHolder {
    public final Object value;
    public final int kind;

    /**
     * Both fields are fixed at construction, and value may be of any type.
     */
    public NotificationParamHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
