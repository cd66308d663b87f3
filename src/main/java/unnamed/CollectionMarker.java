package unnamed;

/** Marks a read-through collection type (kotlin KMappedMarker). */
public interface CollectionMarker {
}
