// Stand-in for FiveAd's signal context (renamed into unnamed); type only.
package unnamed;

public class SignalContext {
}
