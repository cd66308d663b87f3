// Stand-in for FiveAd's bid signal of one slot (renamed into unnamed).
package unnamed;

public class SlotSignal {
    public final SlotRequest request;
    public final SlotConfig slotConfig;
    public final SlotEntry slotInfo;
    public final SignalContext context;

    public SlotSignal(SlotRequest request, SlotConfig slotConfig, SlotEntry slotInfo, SignalContext context) {
        this.request = request;
        this.slotConfig = slotConfig;
        this.slotInfo = slotInfo;
        this.context = context;
    }
}
