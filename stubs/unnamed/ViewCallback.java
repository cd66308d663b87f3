// Stand-in for FiveAd's view insets callback (renamed into unnamed): the insets pass on unchanged.
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class ViewCallback implements OnApplyWindowInsetsListener {
    public ViewCallback(int kind) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
