// Stand-in for FiveAd's scheduler command (renamed into unnamed); nothing runs here.
package unnamed;

public class SchedulerTask implements Runnable {
    public SchedulerTask(LoadScheduler scheduler, int kind) {
    }

    @Override
    public void run() {
    }
}
