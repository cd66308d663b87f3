// Stand-in for Amazon APS's DTBAdResponse and FiveAd's bid response (one name in unnamed): one placeholder bid for one slot; FiveAd's slot, load id and ad.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BidResponse {
    public final String requestId;
    public boolean isAutoRefresh;
    public String markup;
    private final List<AdSlot> slots = new ArrayList<>();
    public final String sl;
    public final String ld;
    public final Object ad;

    public BidResponse(String requestId, AdSlot slot) {
        this.requestId = requestId;
        slots.add(slot);
        this.sl = null;
        this.ld = null;
        this.ad = null;
    }

    public BidResponse(String sl, String ld, Object ad) {
        this.requestId = null;
        this.sl = sl;
        this.ld = ld;
        this.ad = ad;
    }

    public String pricePoints() {
        return "placeholder";
    }

    public List<AdSlot> getSlots() {
        return slots;
    }
}
