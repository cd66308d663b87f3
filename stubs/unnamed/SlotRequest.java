// Stand-in for FiveAd's slot request (renamed into unnamed): its content (e.g. a bid response) and slot id.
package unnamed;

public class SlotRequest {
    public final String content;
    public final String slotId;

    public SlotRequest(String content, String slotId) {
        this.content = content;
        this.slotId = slotId;
    }
}
