package unnamed;

import android.content.SharedPreferences;

import jp.cynezo.npbdata.widget.MyAppWidgetProvider;

/**
 * The general settings' change listener (kind 0): the placed widgets are drawn again from their
 * caches, so a changed display setting (result marks, home side, ...) shows at once.
 */
public final class PreferenceChangeHandler implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final UserPreferenceFragment fragment;
    public final int kind;

    public PreferenceChangeHandler(UserPreferenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Any change, whatever its key or this handler's kind, redraws every placed widget. Mode 1
        // is the redraw from caches.
        for (int id : WidgetUtils.getWidgetIds(fragment.context)) {
            MyAppWidgetProvider.dispatch(fragment.context, id, 1);
        }
    }
}
