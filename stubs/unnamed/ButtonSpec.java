// Stand-in for FiveAd's button spec (renamed into unnamed); type only.
package unnamed;

public class ButtonSpec {
}
