// Stand-in for FiveAd's playback state (renamed into unnamed): what a layout item's display condition is matched against.
package unnamed;

public class PlaybackState {
    public boolean completed;
    public int position;
    public boolean muted;
    public boolean fullScreen;
}
