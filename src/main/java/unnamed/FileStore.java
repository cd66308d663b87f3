/*
 * Abstract FileResource subtype whose constructor only passes its File up to the parent.
 */
package unnamed;

import java.io.File;

public abstract class FileStore extends FileResource {
    public FileStore(File file) {
        super(file);
    }
}
