// Stand-in for ironSource LevelPlay's f3 (type only).
package com.ironsource;

public class f3 {
}
