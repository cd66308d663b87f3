// Stand-in for FiveAd's ad request parameters (renamed into unnamed).
package unnamed;

public class AdRequestParams {
    public final Config config = new Config();
    public SlotRequest slot;

    public static class Config {
        public boolean nativeAllowed;
    }
}
