// Stand-in for FiveAd's selector load callback (renamed into unnamed); type only.
package unnamed;

public class SelectorCallback {
    public SelectorCallback(AdSelector selector, LoadRequest request, com.five_corp.ad.internal.adselector.b callback) {
    }
}
