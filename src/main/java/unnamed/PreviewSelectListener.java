package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import jp.cynezo.npbdata.screen.PreferenceWidget;

/**
 * The widget settings' spinners: 0 the player-stats team (fills the player list), 1 the
 * background colour (tints the preview), 2 the text colour (restyles the team labels).
 */
public class PreviewSelectListener implements AdapterView.OnItemSelectedListener {
    public final PreferenceWidget activity;
    public final int kind;

    public PreviewSelectListener(PreferenceWidget activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Each team label in its team colour (or the text colour), size and transparency. */
    public static void restyleLabels(PreferenceWidget w) {
        // Without a text-colour selection there is nothing to style from, so the labels are left
        // as they are.
        if (w.textColorSpinner.getSelectedItem() == null) {
            return;
        }
        for (int i = 0; i < w.labelViewList.size(); i++) {
            // Labels and spinners are paired by index, so spinnerList needs at least as many
            // entries as labelViewList.
            SpinnerItem team = (SpinnerItem) ((AdapterView) w.spinnerList.get(i)).getSelectedItem();
            // No selected team gives an empty code. Size is progress minus 7, e.g. progress 7
            // gives 0.
            w.applyTextStyle((TextView) w.labelViewList.get(i), team == null ? "" : team.code,
                    w.textSizeSeekBar.getProgress() - 7, w.textClearSeekBar.getProgress());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            TextColorListener.fillPlayers(activity);
        } else if (kind == 1) {
            // The item's code is a colour string for parseColor, e.g. "#808080".
            activity.previewImage.setColorFilter(Color.parseColor(((SpinnerItem) parent.getItemAtPosition(position)).code));
        } else {
            // Every kind other than 0 and 1 restyles the labels.
            restyleLabels(activity);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
