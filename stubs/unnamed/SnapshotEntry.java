// Stand-in for FiveAd's selection snapshot entry (renamed into unnamed).
package unnamed;

public class SnapshotEntry {
    public Object snapshot;
    public int remaining;
}
