// Stand-in for Amazon APS's DTBAdResponse (renamed into unnamed): one placeholder bid for one slot.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BidResponse {
    public final String requestId;
    public boolean isAutoRefresh;
    public String markup;
    private final List<AdSlot> slots = new ArrayList<>();

    public BidResponse(String requestId, AdSlot slot) {
        this.requestId = requestId;
        slots.add(slot);
    }

    public String pricePoints() {
        return "placeholder";
    }

    public List<AdSlot> getSlots() {
        return slots;
    }
}
