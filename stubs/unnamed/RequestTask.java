// Stand-in for FiveAd's media request command (renamed into unnamed); nothing runs here.
package unnamed;

public class RequestTask implements Runnable {
    public RequestTask(MediaRequest request, int kind) {
    }

    @Override
    public void run() {
    }
}
