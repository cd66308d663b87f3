// Stand-in for FiveAd's pending signal request (renamed into unnamed): the request and its two callbacks.
package unnamed;

public class PendingSignalRequest {
    public SlotRequest request;
    public com.five_corp.ad.internal.context.q errorCallback;
    public Callback signalCallback;

    public interface Callback {
        void onSignal(SlotSignal signal);
    }
}
