// Stand-in for FiveAd's load of a won bid (renamed into unnamed); type only.
package unnamed;

import com.five_corp.ad.FiveAd;

public class BidLoadTask {
    public BidLoadTask(FiveAd sdk, BidResponse response, SlotRequest request, int requestType, com.five_corp.ad.h callback, com.five_corp.ad.i listener) {
    }
}
