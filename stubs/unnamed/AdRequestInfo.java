// Stand-in for Amazon APS's bid request info and FiveAd's ad request info (one name in unnamed): the endpoint; FiveAd's slot, ad holder, colour and orientation.
package unnamed;

public class AdRequestInfo {
    public String endpoint;
    public SlotInfo slot;
    public Object adHolder;
    public Object backgroundColor;
    public int orientation;
}
