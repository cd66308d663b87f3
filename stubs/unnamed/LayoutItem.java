// Stand-in for FiveAd's layout item (renamed into unnamed): a rectangle in layout units with its content and display condition.
package unnamed;

public class LayoutItem {
    public int x;
    public int y;
    public int width;
    public int height;
    public int zIndex;
    public DisplayCondition condition;
    public final Content content = new Content();

    /** type: 1 text, 2 image, 3 overlay, 4 html, 5 media, 6 button, 7 indicator. */
    public static class Content {
        public int type;
        public Object text;
        public Object image;
        public Object html;
        public Object media;
        public Object button;
    }
}
