package unnamed;

/** An encoder kept for reuse, one slot per write mode. */
public interface JsonEncoder {
}
