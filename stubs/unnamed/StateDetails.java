// Stand-in for FiveAd's sound state details (renamed into unnamed); type only.
package unnamed;

public class StateDetails {
}
