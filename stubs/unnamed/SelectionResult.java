// Stand-in for FiveAd's ad selection result (renamed into unnamed); type only.
package unnamed;

public class SelectionResult {
}
