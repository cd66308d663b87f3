// Stand-in for FiveAd's ad item (renamed into unnamed): its id.
package unnamed;

public class AdItem {
    public final Integer adId;

    public AdItem(Integer adId) {
        this.adId = adId;
    }
}
