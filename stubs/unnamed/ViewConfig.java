// Stand-in for FiveAd's view configuration (renamed into unnamed); type only.
package unnamed;

public class ViewConfig {
}
