/*
 * Loads the WebView package's support-library glue by reflection and asks it for its provider
 * factory handler.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

/** Fetches the support-library glue of the installed WebView. */
public final class ReflectionProxyFactory {
    public static InvocationHandler createInvocationHandler()
            throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // The class ships inside the installed WebView, not the app, so it must come from
        // WebView's class loader. Passing false loads it without running its static initializers
        // yet.
        Class glue = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, WebView.getWebViewClassLoader());
        // The method is static, so it is invoked with a null receiver.
        return (InvocationHandler) glue.getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }
}
