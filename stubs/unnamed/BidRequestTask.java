// Stand-in for FiveAd's request of a won bid (renamed into unnamed); type only.
package unnamed;

public class BidRequestTask {
    public BidRequestTask(AdSdk sdk, BidResponse response, SlotRequest slot, com.five_corp.ad.i listener, int kind) {
    }
}
