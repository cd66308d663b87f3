/*
 * Builds a ValueHolder around the Serializer that the factory's mapper yields for a class, and
 * ClassValue caches one such value per class.
 */
package unnamed;

public final class FactoryClassValue extends ClassValue {
    public final AnimationInfo factory;

    public FactoryClassValue(AnimationInfo animationInfo) {
        this.factory = animationInfo;
    }

    @Override // java.lang.ClassValue
    public final Object computeValue(Class cls) {
        // Only forces a NullPointerException for a null class.
        cls.getClass();
        return new ValueHolder((Serializer) ((Mapper) this.factory.function).invoke(ClassReferences.of(cls)));
    }
}
