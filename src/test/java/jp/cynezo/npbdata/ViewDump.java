/*
 * Prints and renders view trees for AppLauncher. visibleTexts walks the tree depth first and skips
 * any view that is not shown, together with its subtree. It lists each TextView with non-empty
 * text as its class name and text, indented two more spaces per level. renderPng lays the view out
 * at screen size if it has no size yet, draws it into an ARGB bitmap, and writes the bitmap as a
 * PNG.
 */
package jp.cynezo.npbdata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Helpers of AppLauncher: the visible texts of a view tree and a PNG of it. */
final class ViewDump {
    private ViewDump() {}

    static List<String> visibleTexts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, "", out);
        return out;
    }

    private static void collect(View v, String indent, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden group prunes
        // its whole subtree.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(indent + v.getClass().getSimpleName() + ": " + t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), indent + "  ", out);
        }
    }

    static Bitmap renderPng(View root, File out) throws Exception {
        // A view never laid out has zero width or height, and createBitmap would throw on that;
        // such a view is measured exactly to the display size instead.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics dm = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Creates the missing parent folders first, e.g. target/screenshots, so the
        // FileOutputStream can open the file.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return bmp;
    }
}
