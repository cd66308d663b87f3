// Stand-in for FiveAd's playback event tracker (renamed into unnamed): its listeners and play state; reports and beacons go nowhere here.
package unnamed;

public class PlaybackTracker {
    public final ListenerRefs listenerRefs = new ListenerRefs();
    public boolean callbacksDisabled;
    public int playState = 1;
    public boolean completionReported;
    public boolean viewReported;

    public void report(int event, long position, double volume, Object first, Object second) {
    }

    public void track(TrackingEvent event) {
    }
}
