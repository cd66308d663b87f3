// Stand-in for FiveAd's layout (renamed into unnamed): its size in layout units, click areas and items.
package unnamed;

import java.util.ArrayList;

public class AdLayout {
    public final int width;
    public final int height;
    public final ArrayList<ClickArea> clickAreas = new ArrayList<>();
    public final ArrayList<LayoutItem> items = new ArrayList<>();

    public AdLayout(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
