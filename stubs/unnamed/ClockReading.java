// Stand-in for FiveAd's clock reading (renamed into unnamed).
package unnamed;

public class ClockReading {
    public final long timeMillis;

    public ClockReading(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
