/*
 * Serializer for kotlin.Int. It writes any Number through its int value and reads with decodeInt,
 * and the one shared instance reports a fixed primitive descriptor.
 */
package unnamed;

public final class IntSerializer implements Serializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Int", PrimitiveKinds.INT);

    @Override
    public final void serialize(ValueEncoder encoder, Object object) {
        // Long or Double values are narrowed by intValue, so large ones wrap and fractions are cut
        // off.
        int n = ((Number) object).intValue();
        encoder.encodeInt(n);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        return decoder.decodeInt();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
