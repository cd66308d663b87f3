// Stand-in for FiveAd's stored file (renamed into unnamed): a name in a storage (directory first).
package unnamed;

public class StoredFile {
    public Object storage;
    public Object fileName;
}
