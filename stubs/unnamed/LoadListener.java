// Stand-in for FiveAd's resource load listener (renamed into unnamed); type only.
package unnamed;

public interface LoadListener {
}
