// Stand-in for FiveAd's video marker (renamed into unnamed); type only.
package unnamed;

public class VideoMarker {
}
