// Stand-in for Amazon APS's bid status (renamed into unnamed).
package unnamed;

public enum BidStatus {
    Success, Failure
}
