// Stand-in for AppLovin's NestedC (holds the member type c.c: Java source cannot nest a class in one of the same name).
package com.applovin.impl.sdk;

public class NestedC {
    public static class c {
    }
}
