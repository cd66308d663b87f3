package com.ironsource.adqualitysdk.sdk.webview;

import java.lang.reflect.Field;

/** The fields the reflective search looks at in one object. */
interface FieldProvider {
    /**
     * The search tries these in array order, and the first match wins.
     */
    Field[] getFields(Object obj);
}
