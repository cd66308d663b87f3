// Stand-in for FiveAd's ad load handler (renamed into unnamed); type only.
package unnamed;

public class AdLoadHandler {
}
