// Stand-in for FiveAd's load-result delivery to the app listener (renamed into unnamed); nothing is delivered here.
package unnamed;

import com.five_corp.ad.FiveAd;

public class AdCallbackTask implements Runnable {
    public final LoadError error;

    public AdCallbackTask(FiveAd sdk, com.five_corp.ad.i listener, LoadError error, Object first, Object second, int kind) {
        this.error = error;
    }

    @Override
    public void run() {
    }
}
