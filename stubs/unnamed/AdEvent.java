// Stand-in for FiveAd's SDK event (renamed into unnamed).
package unnamed;

import com.five_corp.ad.FiveAdConfig;

public class AdEvent {
    public final int kind;
    public final FiveAdConfig request;
    public final String information;

    public AdEvent(int kind, FiveAdConfig request, Object detail, String information) {
        this.kind = kind;
        this.request = request;
        this.information = information;
    }
}
