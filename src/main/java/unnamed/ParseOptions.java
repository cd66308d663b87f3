package unnamed;

/** media3 SubtitleParser.OutputOptions: which cues a parse hands on. */
public final class ParseOptions {
}
