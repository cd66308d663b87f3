// Stand-in for FiveAd's asset loader (renamed into unnamed); type only.
package unnamed;

public class AssetLoader {
}
