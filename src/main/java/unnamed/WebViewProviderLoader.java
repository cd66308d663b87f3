/*
 * Resolves one shared provider factory once, when the class is first initialized. The result is
 * either a reflection-built proxy wrapped in ProviderFactoryAdapter, or FallbackProviderFactory
 * when a needed class cannot be found.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewProviderLoader {
    public static final ProviderFactoryHolder providerFactory;

    static {
        ProviderFactoryHolder factory;
        try {
            InvocationHandler creator = ReflectionProxyFactory.createInvocationHandler();
            WebViewProviderFactoryBoundaryInterface proxyFactory = ProxyUtils.createProxy(WebViewProviderFactoryBoundaryInterface.class, creator);
            factory = new ProviderFactoryAdapter(proxyFactory, 27);
        }
        catch (ClassNotFoundException e) {
            factory = new FallbackProviderFactory(3);
        }
        catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            ErrorReporter.report(e);
            factory = null;
        }
        providerFactory = factory;
    }
}
