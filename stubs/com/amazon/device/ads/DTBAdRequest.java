// Stand-in for Amazon APS's DTBAdRequest: a bid request answered with a placeholder bid (or NO_FILL when the ad stand-ins fail).
package com.amazon.device.ads;

import java.util.UUID;

import adstandin.PlaceholderAd;
import unnamed.AdSlot;
import unnamed.BidResponse;

public class DTBAdRequest {
    private final AdSlot slot;

    public DTBAdRequest(String slotUuid, int width, int height) {
        slot = new AdSlot(slotUuid, width, height);
    }

    public void loadAd(DTBAdCallback callback) {
        PlaceholderAd.post(() -> {
            if (PlaceholderAd.fail) {
                callback.onFailure(new AdError(4, "NO_FILL"));
                return;
            }
            BidResponse response = new BidResponse(UUID.randomUUID().toString(), slot);
            response.markup = "<div style=\"background:#888;color:#fff\">Ad</div>";
            callback.onSuccess(response);
        });
    }
}
