/*
 * Declares loading through a DataTransform and ResumeCallback, plus access to a DataStream.
 */
package unnamed;

public interface DataLoader {
    public Object load(DataTransform transform, ResumeCallback callback);

    public DataStream getData();
}
