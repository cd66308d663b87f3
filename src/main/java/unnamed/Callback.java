package unnamed;

/** Callback handed to a FlagAssigner. */
public interface Callback {
}
