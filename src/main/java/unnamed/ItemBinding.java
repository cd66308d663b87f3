package unnamed;

/** The views of one list row. */
public interface ItemBinding {
}
