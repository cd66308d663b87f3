package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** media3 Charsets: subtitle text is UTF-8. */
public final class TextCharsets {
    public static final Charset defaultCharset = StandardCharsets.UTF_8;
}
