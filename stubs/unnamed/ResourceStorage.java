// Stand-in for FiveAd's resource storage (renamed into unnamed); type only.
package unnamed;

public class ResourceStorage {
}
