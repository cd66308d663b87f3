// Stand-in for FiveAd's end card info (renamed into unnamed); type only.
package unnamed;

public class EndCardInfo {
}
