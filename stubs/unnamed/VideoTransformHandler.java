// Stand-in for FiveAd's video transform (renamed into unnamed); nothing is transformed here.
package unnamed;

public class VideoTransformHandler {
    public static void applyTransform(VideoTransformHandler handler, float x, float y) {
    }
}
