// Stand-in for FiveAd's cached resource (renamed into unnamed): its file and whether it is complete or deleted.
package unnamed;

public class CacheEntry extends LoadScheduler {
    public final Object lock = new Object();
    public final CacheFile file;
    public boolean complete;
    public boolean deleted;

    public CacheEntry(CacheFile file) {
        this.file = file;
    }
}
