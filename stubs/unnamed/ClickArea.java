// Stand-in for FiveAd's click area (renamed into unnamed): a rectangle in layout units, its z order and display condition.
package unnamed;

public class ClickArea {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final int zIndex;
    public DisplayCondition condition;

    public ClickArea(int x, int y, int width, int height, int zIndex) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.zIndex = zIndex;
    }
}
