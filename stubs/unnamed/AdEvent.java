// Stand-in for FiveAd's SDK event (renamed into unnamed).
package unnamed;

public class AdEvent {
    public final int kind;
    public final AdRequest request;
    public final String information;

    public AdEvent(int kind, AdRequest request, Object detail, String information) {
        this.kind = kind;
        this.request = request;
        this.information = information;
    }
}
