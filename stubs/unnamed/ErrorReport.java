// Stand-in for FiveAd's load failure report (renamed into unnamed).
package unnamed;

public class ErrorReport {
    public final AdRequestInfo request;
    public final AdConfig config;
    public final LoadFailure failure;
    public final ClockReading time;
    public final long timestamp;
    public final Long loadTime;
    public final SessionStats stats;

    public ErrorReport(AdRequestInfo request, AdConfig config, LoadFailure failure, ClockReading time, long timestamp, Long loadTime, SessionStats stats) {
        this.request = request;
        this.config = config;
        this.failure = failure;
        this.time = time;
        this.timestamp = timestamp;
        this.loadTime = loadTime;
        this.stats = stats;
    }
}
