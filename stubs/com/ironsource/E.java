// Stand-in for ironSource LevelPlay's E (obfuscated internal, no behaviour).
package com.ironsource;

public interface E {
    B a(C c, I i);
}
