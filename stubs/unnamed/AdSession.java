// Stand-in for FiveAd's ad session (renamed into unnamed): its request, settings, load time and statistics.
package unnamed;

public class AdSession {
    public AdRequestInfo request;
    public Settings settings;
    public long loadTime;
    public SessionStats stats;

    public static class Settings {
        public AdConfig config;
    }
}
