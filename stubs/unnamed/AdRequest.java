// Stand-in for FiveAd's FiveAdConfig (renamed into unnamed): the app id the SDK starts with.
package unnamed;

public class AdRequest {
    public final String appId;

    public AdRequest(String appId) {
        this.appId = appId;
    }
}
