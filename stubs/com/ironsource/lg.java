// Stand-in for ironSource LevelPlay's lg (type only).
package com.ironsource;

public class lg {
}
