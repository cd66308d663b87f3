// Stand-in for FiveAd's tracking events (renamed into unnamed).
package unnamed;

public enum TrackingEvent {
    CLOSE, PAUSE, RESUME, VT_100, REWIND
}
