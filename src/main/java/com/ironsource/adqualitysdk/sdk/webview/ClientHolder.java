package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;

/** A field found by the reflective search and the value it held. */
public final class ClientHolder<T> {
    private final Field field;
    private final T value;

    /**
     * The value is read once, here, so later writes to the field do not show in get().
     */
    ClientHolder(Field field, T value) {
        this.field = field;
        this.value = value;
    }

    public T get() {
        return value;
    }

    public Field getField() {
        return field;
    }
}
