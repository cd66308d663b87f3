// Stand-in for FiveAd's load result (renamed into unnamed).
package unnamed;

public class AdLoadResult {
    public AdConfig adConfig;
    public AdRequestInfo requestInfo;
}
