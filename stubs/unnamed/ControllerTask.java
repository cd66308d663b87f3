// Stand-in for FiveAd's full-screen controller step (renamed into unnamed); nothing runs here.
package unnamed;

public class ControllerTask implements Runnable {
    public ControllerTask(FullScreenAdController controller, int kind) {
    }

    @Override
    public void run() {
    }
}
