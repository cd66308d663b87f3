// Stand-in for Amazon APS's ad slot of a bid (renamed into unnamed): slot UUID, size and type.
package unnamed;

public class AdSlot {
    public final String slotUuid;
    public final int width;
    public final int height;
    public String type = "DISPLAY";

    public AdSlot(String slotUuid, int width, int height) {
        this.slotUuid = slotUuid;
        this.width = width;
        this.height = height;
    }
}
