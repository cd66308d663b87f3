package unnamed;

/** The WebView support-library provider factory. */
public interface ProviderFactoryHolder {
}
