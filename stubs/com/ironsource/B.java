// Stand-in for ironSource LevelPlay's B (type only).
package com.ironsource;

public class B {
}
