// Stand-in for FiveAd's bid request job (renamed into unnamed): no request is made here.
package unnamed;

public class LoadJob implements Runnable {
    public LoadJob(BidClient client, LoadRequest request, AdTask onFailure, SelectorCallback onLoaded, int kind) {
    }

    @Override
    public void run() {
    }
}
