// Stand-in for AppLovin's full-screen ad listener (renamed into unnamed); type only.
package unnamed;

public interface FullscreenAdListener {
}
