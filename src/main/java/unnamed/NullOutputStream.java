package unnamed;

import java.io.OutputStream;

/** Output stream that discards everything written to it. */
public final class NullOutputStream extends OutputStream {
    /**
     * The byte is dropped. Array writes also end here through OutputStream's default loop.
     */
    @Override
    public void write(int b) {
    }
}
