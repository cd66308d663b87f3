// Shared by the ad stand-ins: the plain placeholder ad (a solid view saying "Ad") and the switch a test sets to make loads fail.
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderAd {
    public static boolean fail;

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setMinimumHeight(50);
        return view;
    }
}
