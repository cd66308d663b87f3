package unnamed;

/** Data that a DataLoader holds. */
public interface DataStream {
}
