// Stand-in for ironSource LevelPlay's ga (type only).
package com.ironsource;

public class ga {
}
