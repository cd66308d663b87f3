package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Reflection helpers. */
public final class ProxyUtils {
    /** An object of the interface whose calls go to the handler. */
    public static <T> T createProxy(Class<T> type, InvocationHandler handler) {
        // Uses the interface's own class loader. If type is not an interface, newProxyInstance
        // throws IllegalArgumentException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler));
    }

    /** A kind stored as its 1-based number (0 for none) to its ordinal (-1 for none). */
    public static int ordinal(int kind) {
        // For example 1 gives 0, and 0 (none) gives -1.
        return kind - 1;
    }

    public static int ordinalOf(int kind) {
        return ordinal(kind);
    }

    public static int stateIndex(int state) {
        return ordinal(state);
    }
}
