// Stand-in for FiveAd's beacon payload (renamed into unnamed); type only.
package unnamed;

public class BeaconPayload {
}
