// Stand-in for ironSource LevelPlay's L2 (type only).
package com.ironsource;

public class L2 {
}
