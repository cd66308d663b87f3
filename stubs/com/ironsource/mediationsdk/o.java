// Stand-in for ironSource LevelPlay's o (type only).
package com.ironsource.mediationsdk;

public class o {
}
