// Stand-in for FiveAd's playback controller (renamed into unnamed); type only.
package unnamed;

public class PlaybackController {
}
