// Stand-in for FiveAd's width and height pair (renamed into unnamed).
package unnamed;

public class AspectSize {
    public int width;
    public int height;
}
