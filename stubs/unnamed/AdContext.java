// Stand-in for FiveAd's full-screen ad context (renamed into unnamed).
package unnamed;

public class AdContext {
    public final AdData ad;

    public AdContext(AdData ad) {
        this.ad = ad;
    }
}
