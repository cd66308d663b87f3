// Stand-in for FiveAd's delayed work (renamed into unnamed): kind 29 is the download manager's retry, unless a newer one replaced it.
package unnamed;

public class DelayedTask implements Runnable {
    public final AuxiliaryResourceDownloadManager manager;
    public final Object token;
    public final int kind;

    public DelayedTask(AuxiliaryResourceDownloadManager manager, boolean flag, Object token, int kind) {
        this.manager = manager;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29 && manager.pendingToken == token) {
            manager.shutdown();
        }
    }
}
