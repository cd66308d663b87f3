/*
 * A plain mutable holder of one item's view properties: size, alpha, scale, rotation, background,
 * icon, visibility and a listener.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class ItemViewState {
    public int width;
    public int height;
    public float alpha;
    public float scale;
    public float rotation;
    public ColorDrawable background;
    public IconHolder icon;
    public boolean visible;
    public ItemListener layout;
}
