package unnamed;

/** Declarations backed by a Java class (kotlin ClassBasedDeclarationContainer). */
public interface ClassContainer {
    /**
     * The Java class whose members this container declares.
     */
    Class getType();
}
