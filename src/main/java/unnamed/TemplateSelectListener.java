/*
 * Reacts to selections in the template spinners of the widget settings screen. Kind 0 copies the
 * chosen slot's label into the name field. Any other kind loads the chosen template and pushes
 * each of its stored values into the matching spinner or seek bar, skipping values marked as not
 * stored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.ArrayList;

import jp.cynezo.npbdata.screen.PreferenceWidget;

/**
 * The template spinners: 0 the slot to save into (its name goes to the name field), 1 a saved
 * template to load (its stored values go to the controls).
 */
public class TemplateSelectListener implements AdapterView.OnItemSelectedListener {
    public final PreferenceWidget activity;
    public final ArrayList items;
    public final int kind;

    public TemplateSelectListener(PreferenceWidget activity, ArrayList items, int kind) {
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    /**
     * A null colour code leaves the spinner's current choice as it is.
     */
    private static void select(Spinner spinner, String code) {
        if (code != null) {
            spinner.setSelection(SpinnerUtil.findPositionByText(spinner, code));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        PreferenceWidget w = activity;
        if (kind == 0) {
            // Kind 0 reads items by spinner position, so items must line up with the spinner's
            // entries.
            w.templateNameField.setText(((SpinnerItem) items.get(position)).label);
            return;
        }
        // Kind 1 reads items by the chosen item's number rather than its position, and a number
        // outside the list loads nothing.
        int templateNo = ((SpinnerItem) parent.getItemAtPosition(position)).value;
        if (templateNo < 0 || templateNo >= items.size()) {
            return;
        }
        TemplateSettings t = (TemplateSettings) items.get(templateNo);
        select(w.bgColorSpinner, t.backColor);
        if (t.backClear != -1) {
            // Clearness is stored inverted against the seek bar, so a stored 55 sets progress 200.
            w.bgClearSeekBar.setProgress(255 - t.backClear);
        }
        select(w.textColorSpinner, t.baseTextColor);
        if (t.baseTextSize != -1) {
            // Text size is stored 7 below the seek bar's progress, so a stored 10 sets progress
            // 17.
            w.textSizeSeekBar.setProgress(t.baseTextSize + 7);
        }
        if (t.baseTextClear != -1) {
            w.textClearSeekBar.setProgress(255 - t.baseTextClear);
        }
        select(w.dragonsColorSpinner, t.dragonsTextColor);
        select(w.swallowsColorSpinner, t.swallowsTextColor);
        select(w.giantsColorSpinner, t.giantsTextColor);
        select(w.tigersColorSpinner, t.tigersTextColor);
        select(w.carpColorSpinner, t.carpTextColor);
        select(w.baystarsColorSpinner, t.baystarsTextColor);
        select(w.hawksColorSpinner, t.hawksTextColor);
        select(w.fightersColorSpinner, t.fightersTextColor);
        select(w.lionsColorSpinner, t.lionsTextColor);
        select(w.buffaloesColorSpinner, t.buffaloesTextColor);
        select(w.eaglesColorSpinner, t.eaglesTextColor);
        select(w.marinesColorSpinner, t.marinesTextColor);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
