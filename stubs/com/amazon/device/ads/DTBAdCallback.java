// Stand-in for Amazon APS's DTBAdCallback.
package com.amazon.device.ads;

import unnamed.BidResponse;

public interface DTBAdCallback {
    void onSuccess(BidResponse response);

    void onFailure(AdError error);
}
