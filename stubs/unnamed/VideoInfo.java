// Stand-in for FiveAd's video info (renamed into unnamed); type only.
package unnamed;

public class VideoInfo {
}
