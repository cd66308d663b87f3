// Stand-in for FiveAd's configured slot (renamed into unnamed).
package unnamed;

public class SlotEntry {
    public final String slotId;
    public final boolean deliverable;

    public SlotEntry(String slotId, boolean deliverable) {
        this.slotId = slotId;
        this.deliverable = deliverable;
    }
}
