package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * media3 WebvttCueParser: cue settings ("line:10% align:start ...") and cue text (tags, entities)
 * are read by media3's public parser from a one-cue block that carries them.
 */
public final class WebvttParser {
    public static final Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;

    public static void parseCueSettings(String settings, WebvttCueBuilder builder) {
        // A null id makes the block start at the timing line, so the settings follow the timing on
        // that line.
        builder.settings = parseCue(null, settings, "", Collections.emptyList());
    }

    public static CharSequence parseCueText(String id, String markup, List styles) {
        return parseCue(id, "", markup, styles).text;
    }

    private static Cue parseCue(String id, String settings, String text, List styles) {
        // media3 reads cue settings only after a timing line. Example: id "a" and settings
        // "line:10%" give "a\n00:00.000 --> 00:00.000 line:10%\n\n".
        String block = (id == null ? "" : id + "\n") + "00:00.000 --> 00:00.000 " + settings + "\n" + text + "\n";
        byte[] bytes = block.getBytes(StandardCharsets.UTF_8);
        // Only the cue is kept from the parse result.
        return WebvttCueParser.parseCue(new androidx.media3.common.util.ParsableByteArray(bytes), styles).cue;
    }
}
