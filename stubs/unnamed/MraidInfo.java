// Stand-in for FiveAd's mraid info (renamed into unnamed); type only.
package unnamed;

public class MraidInfo {
}
