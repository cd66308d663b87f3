package unnamed;

/** media3 SubtitleParser: turns one sample's bytes into cues handed to output. */
public interface SubtitleParser {
    /**
     * Reads only length bytes of data, starting at offset.
     */
    void parse(byte[] data, int offset, int length, ParseOptions options, ResultConsumer output);
}
