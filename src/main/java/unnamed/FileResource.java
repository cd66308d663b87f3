package unnamed;

import java.io.File;

/** A loaded resource that is a file. */
public class FileResource {
    public final File file;

    public FileResource(File file) {
        // Stored as given; the file is not checked to exist.
        this.file = file;
    }
}
