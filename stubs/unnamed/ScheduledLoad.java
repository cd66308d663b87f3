// Stand-in for FiveAd's scheduled slot load (renamed into unnamed): nothing is loaded here.
package unnamed;

public class ScheduledLoad implements Runnable {
    public final SlotRequest slot;
    public final long startMillis;
    public final long timeoutMillis;

    public ScheduledLoad(LoadScheduler scheduler, BidRequestTask request, SlotRequest slot, BidLoadTask load, long startMillis, long timeoutMillis) {
        this.slot = slot;
        this.startMillis = startMillis;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
    }
}
