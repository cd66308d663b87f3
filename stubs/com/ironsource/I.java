// Stand-in for ironSource LevelPlay's I (type only).
package com.ironsource;

public class I {
}
