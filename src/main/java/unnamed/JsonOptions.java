/*
 * Holds the eight settings of a JsonCodec exactly as they are passed, in constructor order, with
 * no checks or changes.
 */
package unnamed;

/**
 * Settings of a JsonCodec. This codec reads indentOutput (the fifth) and indent (the sixth); the
 * others are kept as given.
 */
public final class JsonOptions {
    public final boolean encodeDefaults;
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean allowStructuredMapKeys;
    public final boolean indentOutput;
    /**
     * IndentingJsonWriter repeats this text once per nesting level before each item. For example,
     * two spaces at depth 3 give six spaces of indentation.
     */
    public final String indent;
    public final String classDiscriminator;
    public final boolean explicitNulls;

    public JsonOptions(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean isLenient, boolean allowStructuredMapKeys,
                       boolean indentOutput, String indent, String classDiscriminator, boolean explicitNulls) {
        this.encodeDefaults = encodeDefaults;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.allowStructuredMapKeys = allowStructuredMapKeys;
        this.indentOutput = indentOutput;
        this.indent = indent;
        this.classDiscriminator = classDiscriminator;
        this.explicitNulls = explicitNulls;
    }
}
