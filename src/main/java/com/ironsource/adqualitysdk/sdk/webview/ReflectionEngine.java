package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The reflective search for a WebView's clients, and the fields it has opened per class. */
public final class ReflectionEngine {
    private static final ReflectionEngine instance = new ReflectionEngine();
    private final Finder finder = new Finder();
    /**
     * Null until prepare() runs, and declaredFields needs it set.
     */
    private Map<Class<?>, Field[]> opened;

    public static ReflectionEngine getInstance() {
        return instance;
    }

    /** Makes the per-class store of opened fields that FieldScanner reads. */
    public synchronized void prepare() {
        if (opened == null) {
            opened = new IdentityHashMap<>();
        }
    }

    public Finder getFinder() {
        return finder;
    }

    /** The declared fields of the class that could be made accessible. */
    synchronized Field[] declaredFields(Class<?> type) {
        Field[] fields = opened.get(type);
        if (fields == null) {
            List<Field> open = new ArrayList<>();
            for (Field field : type.getDeclaredFields()) {
                try {
                    // setAccessible throws a runtime exception for a field it cannot open. That
                    // field is dropped, and the result is cached, so the attempt is not repeated.
                    field.setAccessible(true);
                    open.add(field);
                } catch (RuntimeException e) {
                    // a field of a closed module stays out of the search
                }
            }
            fields = open.toArray(new Field[0]);
            // Cached per class, even when empty, so each class is opened only once.
            opened.put(type, fields);
        }
        return fields;
    }

    public static final class Finder {
        /**
         * Depth first from the object: each object's fields are put to the matcher, then the
         * search goes into their values (only the named fields' when names are given), maxDepth
         * objects deep, each object once.
         */
        public <T> ClientHolder<T> find(Object object, ClientMatcher matcher, FieldProvider provider, List<String> names, int maxDepth) {
            // An identity set counts objects that override equals or hashCode as distinct. It also
            // ends reference cycles, because each object is visited once.
            return search(object, matcher, provider, names, maxDepth, Collections.newSetFromMap(new IdentityHashMap<>()));
        }

        @SuppressWarnings("unchecked")
        private <T> ClientHolder<T> search(Object object, ClientMatcher matcher, FieldProvider provider, List<String> names, int depth, Set<Object> seen) {
            // Arrays are skipped whole. Depth counts objects, so a maxDepth of 1 checks only the
            // start object's own fields, and 0 or less finds nothing.
            if (object == null || depth <= 0 || object.getClass().isArray() || !seen.add(object)) {
                return null;
            }
            Field[] fields = provider.getFields(object);
            // Every field of this object is tried before the search goes deeper, so a shallow
            // match wins over a deeper one.
            for (Field field : fields) {
                ClientHolder<T> holder = new ClientHolder<>(field, (T) read(field, object));
                if (matcher.matches(holder)) {
                    return holder;
                }
            }
            for (Field field : fields) {
                // Primitive fields hold no object to search. An empty names list lets the search
                // go into every field.
                if (!field.getType().isPrimitive() && (names.isEmpty() || names.contains(field.getName()))) {
                    ClientHolder<T> found = search(read(field, object), matcher, provider, names, depth - 1, seen);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static Object read(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                // A field that cannot be read counts as null, and the search never goes into it.
                return null;
            }
        }
    }
}
