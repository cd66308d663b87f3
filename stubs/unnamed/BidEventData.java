// Stand-in for Amazon APS's bid event (renamed into unnamed).
package unnamed;

public class BidEventData {
    public String requestKey;
    public String source;
    public String adFormat;
    public boolean autoRefresh;
    public BidResult result;
}
