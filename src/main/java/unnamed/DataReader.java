package unnamed;

/** media3 DataReader: a source of sample bytes. */
public interface DataReader {
}
