/*
 * Exception for a failed audio track initialisation. Its message joins the error code, the four
 * configuration numbers and the format, and ends with " (recoverable)" when flagged. The code and
 * the recoverable flag stay readable as fields, and the runtime exception passed in becomes the
 * cause.
 */
package unnamed;

public final class AudioTrackInitException
extends Exception {
    public final int errorCode;
    public final boolean recoverable;

    private static String buildMessage(int n, int n2, int n3, int n4, androidx.media3.common.Format format, boolean bl) {
        StringBuilder stringBuilder = TextUtil.startBuilder(n, n2, "AudioTrack init failed ", " Config(", ", ");
        TextUtil.appendPair(n3, n4, ", ", ") ", stringBuilder);
        return stringBuilder.append(format).append(bl ? " (recoverable)" : "").toString();
    }

    public AudioTrackInitException(int n, int n2, int n3, int n4, androidx.media3.common.Format format, boolean bl, RuntimeException runtimeException) {
        super(AudioTrackInitException.buildMessage(n, n2, n3, n4, format, bl), runtimeException);
        this.errorCode = n;
        this.recoverable = bl;
    }
}
