// Stand-in for FiveAd's ad controller (renamed into unnamed): the touch handler of a layout, reporting its errors.
package unnamed;

public class AdController extends ErrorReporter {
}
