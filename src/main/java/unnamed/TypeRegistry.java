package unnamed;

/** Serializers registered by type for a JsonCodec; the default registers none. */
public final class TypeRegistry {
}
