// Stand-in for FiveAd's loaded resource (renamed into unnamed).
package unnamed;

public class ResourceEntry {
    public final Object lock = new Object();
    public boolean invalidated;
    public boolean loaded;
    public StoredFile file;
}
