// Stand-in for FiveAd's resource load reporter (renamed into unnamed); type only.
package unnamed;

public class LoadReporter {
}
