// Stand-in for FiveAd's loaded resource's request (renamed into unnamed); type only.
package unnamed;

public class AdLoadRequest {
}
