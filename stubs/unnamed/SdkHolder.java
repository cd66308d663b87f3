// Stand-in for FiveAd's SDK holder (renamed into unnamed): the context of the started SDK (null config before AdSdk.initialize).
package unnamed;

public class SdkHolder {
    public static SdkContext get() {
        return new SdkContext(AdSdk.config);
    }
}
