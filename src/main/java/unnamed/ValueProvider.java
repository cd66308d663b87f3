package unnamed;

/** Provides a value. */
public interface ValueProvider {
  /**
   * Returns the supplied value; the return type is Object, so callers cast.
   */
  Object getValue();
}
