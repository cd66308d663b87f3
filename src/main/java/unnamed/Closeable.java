/*
 * Declares a single no-argument close method that implementers define.
 */
package unnamed;

public interface Closeable {
    void close();

}
