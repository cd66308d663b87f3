package unnamed;

/** okio's blackhole sink: drops what is written. */
public final class DiscardingSink extends OutputSink {
    /**
     * Every byte is dropped without error.
     */
    @Override
    public void write(int b) {
    }
}
