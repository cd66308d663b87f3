package unnamed;

/** A cache key; equal keys name the same cached data. */
public interface DataKey {
}
