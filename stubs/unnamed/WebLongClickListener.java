// Stand-in for FiveAd's web item long-click listener (renamed into unnamed): long clicks are swallowed.
package unnamed;

import android.view.View;

public class WebLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
