package unnamed;

/** media3 TextEmphasis: emphasis marks of a text style. */
public final class TextEmphasis {
}
