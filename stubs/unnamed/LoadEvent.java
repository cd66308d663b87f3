// Stand-in for FiveAd's load event (renamed into unnamed).
package unnamed;

public class LoadEvent {
    public final SlotRequest slot;
    public final LoadError error;

    public LoadEvent(Object request, SlotRequest slot, LoadError error, AdLoadHandler handler, long time, Object first, Object second) {
        this.slot = slot;
        this.error = error;
    }
}
