// Stand-in for Amazon APS's ApsAdListener (renamed into unnamed).
package unnamed;

public interface ApsAdListener {
    void onAdClicked(AdResponse ad);

    void onAdClosed(AdResponse ad);

    void onAdFailedToLoad(AdResponse ad);

    void onAdLoaded(AdResponse ad);

    void onAdOpen(AdResponse ad);

    void onImpressionFired(AdResponse ad);

    void onAdError(AdResponse ad);
}
