// Stand-in for FiveAd's ad load controller (renamed into unnamed): its hub, session, clock, state and listener.
package unnamed;

public class AdLoadController {
    public TaskHub hub;
    public AdSession session;
    public final SdkClock clock = new SdkClock();
    public LoadState state;
    public boolean errorReported;
    public AdListenerHolder listenerHolder;

    public void setState(LoadState state) {
        this.state = state;
    }
}
