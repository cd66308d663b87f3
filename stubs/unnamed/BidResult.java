// Stand-in for Amazon APS's bid result event part (renamed into unnamed): status, slot and timings.
package unnamed;

public class BidResult {
    public final BidStatus status;
    public final String slot;
    public long requestedAt;
    public long startedAt;
    public long completedAt;

    public BidResult(BidStatus status, String slot) {
        this.status = status;
        this.slot = slot;
    }
}
