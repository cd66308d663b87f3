// Stand-in for ironSource LevelPlay's v (obfuscated internal, no behaviour).
package com.ironsource.sdk.controller;

public class v {
    public static void f(Object... args) {
    }
}
