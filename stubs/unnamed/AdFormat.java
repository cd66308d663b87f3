// Stand-in for FiveAd's ad format (renamed into unnamed); type only.
package unnamed;

public class AdFormat {
}
