// Stand-in for FiveAd's selection snapshot (renamed into unnamed).
package unnamed;

import com.five_corp.ad.FiveAdConfig;

public class AdSnapshot {
    public FiveAdConfig request;
}
