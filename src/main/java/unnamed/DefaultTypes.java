package unnamed;

public final class DefaultTypes {

    public static final TypeRegistry REGISTRY = new TypeRegistry();
}
