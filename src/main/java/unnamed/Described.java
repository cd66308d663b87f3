package unnamed;

/** An object whose toString() describes it. */
public interface Described {
}
