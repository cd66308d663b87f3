// Stand-in for FiveAd's beacon sink (renamed into unnamed); type only.
package unnamed;

public class BeaconSink {
}
