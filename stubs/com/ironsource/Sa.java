// Stand-in for ironSource LevelPlay's Sa (type only).
package com.ironsource;

public class Sa {
}
