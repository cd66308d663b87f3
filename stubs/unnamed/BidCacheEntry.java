// Stand-in for Amazon APS's bid cache entry (renamed into unnamed): the ad of a bid, or a failed bid.
package unnamed;

public class BidCacheEntry {
    public final boolean failed;
    private final Object response;

    public BidCacheEntry(Object response, boolean failed) {
        this.response = response;
        this.failed = failed;
    }

    public Object getResponse() {
        return response;
    }
}
