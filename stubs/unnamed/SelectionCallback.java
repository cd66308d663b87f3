// Stand-in for FiveAd's selection callback (renamed into unnamed); type only.
package unnamed;

public class SelectionCallback {
    public SelectionCallback(AdSelector selector, SnapshotEntry entry, com.five_corp.ad.internal.adselector.b listener) {
    }
}
