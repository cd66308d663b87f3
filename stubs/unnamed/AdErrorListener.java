// Stand-in for FiveAd's error listener (renamed into unnamed).
package unnamed;

import com.five_corp.ad.FiveAdErrorCode;

public interface AdErrorListener {
    void onError(FiveAdErrorCode code);
}
