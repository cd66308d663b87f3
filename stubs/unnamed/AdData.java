// Stand-in for FiveAd's ad data (renamed into unnamed): its default orientation and indicator image.
package unnamed;

public class AdData {
    public int defaultOrientation;
    public ResourceKey indicatorImage;
}
