package unnamed;

/** A media source's events receiver held by a SourceHolder. */
public interface Source {
}
