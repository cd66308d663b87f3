// Stand-in for FiveAd's session statistics (renamed into unnamed); type only.
package unnamed;

public class SessionStats {
}
