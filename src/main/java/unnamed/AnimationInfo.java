package unnamed;

/** Holds the function that a FactoryClassValue computes its values with. */
public class AnimationInfo {
    /**
     * Typed Object; callers cast it to the function type they expect.
     */
    public final Object function;

    public AnimationInfo(Object function) {
        this.function = function;
    }
}
