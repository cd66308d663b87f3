// Stand-in for FiveAd's adapter event callback (renamed into unnamed).
package unnamed;

public class EventCallback {
    public final FiveAdAdapter ad;
    public final int kind;

    public EventCallback(FiveAdAdapter ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }
}
