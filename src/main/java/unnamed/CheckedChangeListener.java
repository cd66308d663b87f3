/*
 * Enables or disables two template inputs on the widget settings screen to match a switch.
 */
package unnamed;

import android.widget.CompoundButton;

import jp.cynezo.npbdata.screen.PreferenceWidget;

/** 2: the save-as-template switch enables the slot and its name. */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PreferenceWidget activity;
    public final int kind;

    public CheckedChangeListener(PreferenceWidget activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any kind other than 2 changes nothing.
        if (kind == 2) {
            // Both inputs follow the switch, so unchecking it disables the template slot and its
            // name together.
            activity.templateNameSpinner.setEnabled(checked);
            activity.templateNameField.setEnabled(checked);
        }
    }
}
