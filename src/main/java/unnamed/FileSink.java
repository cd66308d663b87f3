/*
 * Passes every write straight to a FileOutputStream opened at construction, which creates the file
 * or truncates it. close closes that stream.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** okio's file sink: writes a file. */
public final class FileSink extends OutputSink {
    public final FileOutputStream out;

    /**
     * Throws FileNotFoundException when the file cannot be opened for writing, for example when it
     * is a directory.
     */
    public FileSink(File file) throws FileNotFoundException {
        this.out = new FileOutputStream(file);
    }

    @Override
    public void write(int b) throws IOException {
        // FileOutputStream keeps only the low 8 bits of b.
        out.write(b);
    }

    @Override
    public void write(byte[] bytes, int offset, int count) throws IOException {
        out.write(bytes, offset, count);
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
