// Stand-in for FiveAd's native height-to-width ratio (renamed into unnamed).
package unnamed;

public class RatioSize extends AspectSize {
}
