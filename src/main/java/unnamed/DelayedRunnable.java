package unnamed;

import jp.cynezo.npbdata.screen.home.BaseballBulletinWidget;

/** Kind 6: runs when the home interstitial closes; stamps the show time for the period, then the task. */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Runnable task;

    public DelayedRunnable(int kind, Object owner, Runnable task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        // owner must be a BaseballBulletinWidget whatever kind holds, or the cast throws
        // ClassCastException.
        BaseballBulletinWidget activity = (BaseballBulletinWidget) owner;
        // Both stamps come before the task, so the task already sees the new time and flag.
        activity.lastInterstitialTime = System.currentTimeMillis();
        activity.interstitialShown = Boolean.TRUE;
        task.run();
    }
}
