package unnamed;

import androidx.media3.common.Format;

/** media3 MediaCodecInfo: a decoder's MIME type and whether it takes a format. */
public class CodecDescriptor {
    public final String mimeType;

    public CodecDescriptor(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Only an exact MIME match counts. A format with no sample MIME type never matches, and
     * initialized is ignored.
     */
    public boolean supportsFormat(Format format, boolean initialized) {
        return mimeType.equals(format.sampleMimeType);
    }
}
