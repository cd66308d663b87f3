package unnamed;

/** Holds a value for one use, chosen by kind (15: the screen's display metrics). */
public class NotificationParamHolder {
    public final Object target;
    public final int kind;

    public NotificationParamHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
