package unnamed;

import java.io.OutputStream;

/** okio Sink: where an edited cache value is written. */
public abstract class OutputSink extends OutputStream {
}
