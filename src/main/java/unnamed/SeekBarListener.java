/*
 * Reacts to the widget settings' three seek bars; the kind chosen at construction picks which
 * label shows the new value and which part of the preview changes.
 */
package unnamed;

import android.widget.SeekBar;

import jp.cynezo.npbdata.screen.PreferenceWidget;

import jp.cynezo.npbdata.R;

/** The widget settings' bars: 0 background transparency, 1 text size, 2 text transparency. */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PreferenceWidget activity;
    public final int kind;

    public SeekBarListener(PreferenceWidget activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PreferenceWidget w = activity;
        if (kind == 0) {
            // Alpha is 255 minus progress, so a higher transparency makes the preview fainter;
            // progress 55 gives alpha 200.
            w.bgClearLabel.setText(String.format(w.getString(R.string.widget_bg_clear) + "\n(%d)", progress));
            w.previewImage.setAlpha(255 - progress);
        } else if (kind == 1) {
            // The shown size is offset by 7, so progress 7 reads as 0 and progress 10 as 3.
            w.textSizeLabel.setText(String.format(w.getString(R.string.widget_text_size) + "\n(%d)", progress - 7));
            PreviewSelectListener.restyleLabels(w);
        } else {
            w.textClearLabel.setText(String.format(w.getString(R.string.widget_text_clear) + "\n(%d)", progress));
            PreviewSelectListener.restyleLabels(w);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
