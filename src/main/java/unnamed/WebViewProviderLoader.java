package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Resolves the provider factory once, at class initialization; a failure here leaves
 * providerFactory fixed for the life of the class.
 */
public abstract class WebViewProviderLoader {
    public static final ProviderFactoryHolder providerFactory;

    static {
        ProviderFactoryHolder new_factory;
        try {
            InvocationHandler creator = ReflectionProxyFactory.createInvocationHandler();
            WebViewProviderFactoryBoundaryInterface proxy_factory = ProxyUtils.createProxy(WebViewProviderFactoryBoundaryInterface.class, creator);
            new_factory = new ProviderFactoryAdapter(proxy_factory, 27);
        }
        catch (ClassNotFoundException e) {
            // A missing class selects the fallback factory rather than leaving the field null.
            new_factory = new FallbackProviderFactory(3);
        }
        catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            ErrorReporter.report(e);
            // Reflection failures are reported and leave providerFactory null, so readers must
            // check for null.
            new_factory = null;
        }
        providerFactory = new_factory;
    }
}
