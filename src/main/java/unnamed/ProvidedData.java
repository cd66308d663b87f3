package unnamed;

/** Data that a DataProvider supplies. */
public interface ProvidedData {
}
