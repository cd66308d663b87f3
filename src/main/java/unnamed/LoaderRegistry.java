package unnamed;

/** The image loader's registry: builds the loader for a model class and a data class. */
public interface LoaderRegistry {
    /**
     * Keyed by both classes, so one model class can have loaders for different data classes.
     */
    ModelLoader build(Class modelClass, Class dataClass);
}
