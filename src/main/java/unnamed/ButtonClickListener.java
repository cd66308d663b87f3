/*
 * Routes a widget-settings button click to the screen's OK or cancel handler.
 */
package unnamed;

import android.view.View;

import jp.cynezo.npbdata.screen.PreferenceWidget;

/** The widget settings' buttons: 0 OK, 1 cancel. */
public class ButtonClickListener implements View.OnClickListener {
    public final PreferenceWidget activity;
    public final int kind;

    public ButtonClickListener(PreferenceWidget activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.clickButtonOK(view);
        } else {
            activity.clickButtonNG(view);
        }
    }
}
