// Stand-in for FiveAd's cache file (renamed into unnamed): a name in a directory.
package unnamed;

public class CacheFile {
    public final CacheDirectory directory;
    public final String name;

    public CacheFile(CacheDirectory directory, String name) {
        this.directory = directory;
        this.name = name;
    }
}
