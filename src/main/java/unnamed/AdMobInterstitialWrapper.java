package unnamed;

/** AdMob-side interstitial load wrapper; parent is its AdMobCustomInterstitial. */
public final class AdMobInterstitialWrapper {
    /**
     * Typed Object, so readers must cast it back to AdMobCustomInterstitial.
     */
    public final Object parent;

    public AdMobInterstitialWrapper(Object parent) {
        this.parent = parent;
    }
}
