package unnamed;

/** An object that a Consumer is applied to. */
public interface Holder {
}
