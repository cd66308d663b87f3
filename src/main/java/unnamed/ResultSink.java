package unnamed;

/** Receiver kept by a suspended SuspendingSource.process call. */
public interface ResultSink {
}
