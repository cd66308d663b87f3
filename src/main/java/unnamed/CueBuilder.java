package unnamed;

import androidx.media3.common.text.Cue;

/** media3 Cue.Builder with its text open to set: a cue's placement plus the text it shows. */
public final class CueBuilder {
    public CharSequence text;
    private final Cue.Builder placement;

    CueBuilder(Cue.Builder placement) {
        this.placement = placement;
    }

    public Cue build() {
        // Writes text into the held placement builder; set text before building.
        return placement.setText(text).build();
    }
}
