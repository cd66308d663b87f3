package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

/** media3 WebvttCueInfoBuilder: one WebVTT cue's settings (WebVTT defaults until parsed) and text. */
public final class WebvttCueBuilder {
    public CharSequence text;
    /**
     * Until parsing replaces it, this holds the WebVTT defaults for an empty cue.
     */
    public Cue settings = WebvttCueParser.newCueForText("");

    public CueBuilder toCueBuilder() {
        // Copies the parsed settings into a fresh builder; the text is set separately afterwards.
        CueBuilder builder = new CueBuilder(settings.buildUpon());
        builder.text = text;
        return builder;
    }
}
