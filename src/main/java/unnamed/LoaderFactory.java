package unnamed;

/** Makes a model loader, using the registry for the loaders it hands on to. */
public interface LoaderFactory {
    /**
     * The registry lets the new loader hand work to loaders for other model types.
     */
    ModelLoader createDataFetcher(LoaderRegistry registry);
}
