package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Lists the fields of a class for the reflective search. */
final class FieldScanner {
    /**
     * The fields of the class and its superclasses, levels classes up (-1: all), without the static ones
     * when instanceOnly; the fields named in the list come first.
     */
    static Field[] scan(Class<?> type, boolean instanceOnly, int levels, List<String> names) {
        List<Field> named = new ArrayList<>();
        List<Field> others = new ArrayList<>();
        // levels-- counts one per class. Starting at -1 it never reaches 0, so every superclass is
        // walked; starting at 0 it yields no fields.
        for (Class<?> c = type; c != null && levels-- != 0; c = c.getSuperclass()) {
            for (Field field : ReflectionEngine.getInstance().declaredFields(c)) {
                if (!instanceOnly || !Modifier.isStatic(field.getModifiers())) {
                    (names.contains(field.getName()) ? named : others).add(field);
                }
            }
        }
        // Named fields keep their class order but come before all others, so the search matches
        // them first.
        named.addAll(others);
        return named.toArray(new Field[0]);
    }
}
