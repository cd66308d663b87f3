// Stand-in for FiveAd's error report (renamed into unnamed).
package unnamed;

public class ErrorEvent {
    public final AdRequestInfo requestInfo;
    public final String slotId;
    public final LoadError error;
    public final ClockReading time;

    public ErrorEvent(AdRequestInfo requestInfo, String slotId, LoadError error, ClockReading time, int count, Object first, Object second) {
        this.requestInfo = requestInfo;
        this.slotId = slotId;
        this.error = error;
        this.time = time;
    }
}
