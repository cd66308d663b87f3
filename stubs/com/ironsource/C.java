// Stand-in for ironSource LevelPlay's C (type only).
package com.ironsource;

public class C {
}
