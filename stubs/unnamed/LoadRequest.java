// Stand-in for FiveAd's load request (renamed into unnamed).
package unnamed;

public class LoadRequest {
    public final int requestType;
    public final AdRequestParams params;
    public final AdLoadHandler handler;
    public final long time;

    public LoadRequest(int requestType, AdRequestParams params, AdLoadHandler handler, long time) {
        this.requestType = requestType;
        this.params = params;
        this.handler = handler;
        this.time = time;
    }
}
