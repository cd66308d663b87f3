package unnamed;

import androidx.media3.common.Format;

/** media3 MediaCodecUtil: another MIME type a format's decoder may go by (none here). */
public final class CodecLookup {
    public static String alternativeMimeType(Format format) {
        // Null tells callers there is no other MIME type to try.
        return null;
    }
}
