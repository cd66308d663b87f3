// Stand-in for FiveAd's native ad loading state (renamed into unnamed).
package unnamed;

public class NativeAdState extends StandardAdState {
    public AdContainerView adView;
}
