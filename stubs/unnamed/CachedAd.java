// Stand-in for FiveAd's cached ad (renamed into unnamed).
package unnamed;

public class CachedAd {
    public AdPayload payload;
}
