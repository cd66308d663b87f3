// Stand-in for AppLovin's NestedA (holds the member type a.a: Java source cannot nest a class in one of the same name).
package com.applovin.impl.privacy.cmp;

public class NestedA {
    public static class a {
    }
}
