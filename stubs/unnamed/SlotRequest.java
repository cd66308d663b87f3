// Stand-in for FiveAd's slot request (renamed into unnamed): a slot id and its content (a bid response).
package unnamed;

public class SlotRequest {
    public final String slotId;
    public final String content;

    public SlotRequest(String slotId, String content) {
        this.slotId = slotId;
        this.content = content;
    }
}
