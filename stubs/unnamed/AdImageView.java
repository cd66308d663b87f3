// Stand-in for FiveAd's image view of a resource (renamed into unnamed).
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class AdImageView extends ImageView {
    public AdImageView(Context context) {
        super(context);
    }
}
