// Stand-in for FiveAd's ad configuration (renamed into unnamed): its sizes.
package unnamed;

public class AdConfig {
    public AspectSize aspectSize;
    public RatioSize nativeRatio;
}
