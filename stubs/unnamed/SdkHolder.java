// Stand-in for FiveAd's SDK holder (renamed into unnamed): the context of the started SDK (null config before FiveAd.initialize).
package unnamed;

import com.five_corp.ad.FiveAd;

public class SdkHolder {
    public static SdkContext get() {
        return new SdkContext(FiveAd.config);
    }
}
