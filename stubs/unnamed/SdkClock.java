// Stand-in for FiveAd's clock (renamed into unnamed): the wall time.
package unnamed;

public class SdkClock {
    public ClockReading now() {
        return new ClockReading(System.currentTimeMillis());
    }
}
