// Stand-in for FiveAd's slot of one ad (renamed into unnamed).
package unnamed;

public class SlotInfo {
    public final String uuid;
    public final String slotId;

    public SlotInfo(String uuid, String slotId) {
        this.uuid = uuid;
        this.slotId = slotId;
    }
}
