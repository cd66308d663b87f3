// Stand-in for FiveAd's download-finished callback (renamed into unnamed).
package unnamed;

public class CallbackTask implements Runnable {
    public final LoadCallbacks callbacks;
    public final ResourceDownload download;

    public CallbackTask(LoadCallbacks callbacks, ResourceDownload download, int kind) {
        this.callbacks = callbacks;
        this.download = download;
    }

    @Override
    public void run() {
        callbacks.onFinished(download);
    }
}
