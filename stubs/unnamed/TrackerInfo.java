// Stand-in for FiveAd's tracked resource (renamed into unnamed); a resource key.
package unnamed;

public class TrackerInfo extends ResourceKey {
    public TrackerInfo(String name) {
        super(name);
    }
}
