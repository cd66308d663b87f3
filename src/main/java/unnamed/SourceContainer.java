package unnamed;

/** Something that holds a Source. */
public interface SourceContainer {
}
