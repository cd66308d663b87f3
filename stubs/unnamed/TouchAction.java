// Stand-in for FiveAd's touch action (renamed into unnamed): its kind and URL.
package unnamed;

public class TouchAction {
    public int kind;
    public String url;
}
