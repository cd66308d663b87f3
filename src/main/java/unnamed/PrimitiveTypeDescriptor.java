package unnamed;

/** Descriptor of a primitive serial form: its name and kind. */
public final class PrimitiveTypeDescriptor implements SerialDescriptor {
    /**
     * Both fields are final, so a descriptor never changes.
     */
    public final String serialName;
    public final PrimitiveKinds kind;

    public PrimitiveTypeDescriptor(String serialName, PrimitiveKinds kind) {
        this.serialName = serialName;
        this.kind = kind;
    }
}
