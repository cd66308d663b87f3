// Stand-in for FiveAd's request of a won bid (renamed into unnamed); type only.
package unnamed;

import com.five_corp.ad.FiveAd;

public class BidRequestTask {
    public BidRequestTask(FiveAd sdk, BidResponse response, SlotRequest slot, com.five_corp.ad.i listener, int kind) {
    }
}
