// Stand-in for FiveAd's ad size (renamed into unnamed; not the GMA AdSize); type only.
package unnamed;

public class AdSize {
}
