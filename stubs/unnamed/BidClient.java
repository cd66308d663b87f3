// Stand-in for FiveAd's bid client (renamed into unnamed); type only.
package unnamed;

public class BidClient {
}
