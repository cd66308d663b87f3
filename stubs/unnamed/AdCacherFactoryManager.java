// Stand-in for FiveAd's ad cacher state (renamed into unnamed); type only.
package unnamed;

public class AdCacherFactoryManager {
    public AdCacherFactoryManager(int first, int second, int third, ClockReading time) {
    }
}
