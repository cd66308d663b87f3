/*
 * Registers element names, with each element's data held in parallel lists so that index i of
 * names, handlers, defaults and flags all describe the same element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NamedRegistry {
    public List values = EmptyList.INSTANCE;
    public final ArrayList names;
    public final HashSet nameSet;
    public final ArrayList handlers;
    public final ArrayList defaults;
    public final ArrayList flags;

    public NamedRegistry(String name) {
        names = new ArrayList();
        nameSet = new HashSet();
        handlers = new ArrayList();
        defaults = new ArrayList();
        flags = new ArrayList();
    }

    /**
     * The getClass calls throw NullPointerException for a null registry or handler before anything
     * changes. A new name appends one entry to each list. A repeated name goes to ErrorUtil.fail
     * and leaves every list unchanged.
     */
    public static void register(NamedRegistry registry, String name, SerialDescriptor handler) {
        registry.getClass();
        handler.getClass();
        if (registry.nameSet.add(name)) {
            registry.names.add(name);
            registry.handlers.add(handler);
            registry.defaults.add(EmptyList.INSTANCE);
            registry.flags.add(false);
        } else {
            ErrorUtil.fail(TextUtil.concat("Element with name '", name, "' is already registered"));
        }
    }
}
