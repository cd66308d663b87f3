package unnamed;

import android.content.Intent;
import android.view.View;

import jp.cynezo.npbdata.R;
import jp.cynezo.npbdata.screen.PreferenceTheme;

/** A theme row: opens the theme list again drawn in that theme, at the same scroll position. */
public final class ThemeClickListener implements View.OnClickListener {
    public final PreferenceTheme activity;
    public final int theme;

    public ThemeClickListener(PreferenceTheme activity, int theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, PreferenceTheme.class);
        intent.putExtra("TEMP_THEME", theme);
        // The current scroll offset goes with the intent so the relaunched list opens at the same
        // position.
        intent.putExtra("SCROLL_Y", activity.findViewById(R.id.scrollview).getScrollY());
        activity.startActivity(intent);
        // Zero animations make the relaunch look like a redraw in place.
        activity.overridePendingTransition(0, 0);
        // Finishing leaves only one theme list on the back stack.
        activity.finish();
    }
}
