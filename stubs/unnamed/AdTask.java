// Stand-in for FiveAd's selector failure callback (renamed into unnamed); type only.
package unnamed;

public class AdTask {
    public AdTask(AdSelector selector, AdRequestParams params, com.five_corp.ad.internal.adselector.b callback, int kind) {
    }
}
