package unnamed;

/** Turns a model (file, uri ...) into load data whose fetcher reads it. */
public interface ModelLoader {
    /**
     * Width and height are the target size; options carry load settings for the fetcher.
     */
    LoadData buildLoadData(Object model, int width, int height, Options options);
}
