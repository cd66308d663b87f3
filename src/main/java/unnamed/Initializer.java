package unnamed;

/** A lazy initializer: invoke() makes the value on first use. */
public interface Initializer {
    Object invoke();
}
