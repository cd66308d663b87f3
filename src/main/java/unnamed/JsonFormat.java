package unnamed;

/** A JsonCodec with the given settings. */
public final class JsonFormat extends JsonCodec {
    /**
     * Adds nothing to JsonCodec; the options and registry go straight to the super constructor.
     */
    public JsonFormat(JsonOptions options, TypeRegistry registry) {
        super(options, registry);
    }
}
