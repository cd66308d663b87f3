// Stand-in for FiveAd's load-result delivery to the app listener (renamed into unnamed); nothing is delivered here.
package unnamed;

public class AdCallbackTask implements Runnable {
    public final LoadError error;

    public AdCallbackTask(AdSdk sdk, com.five_corp.ad.i listener, LoadError error, Object first, Object second, int kind) {
        this.error = error;
    }

    @Override
    public void run() {
    }
}
