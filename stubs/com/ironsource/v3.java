// Stand-in for ironSource LevelPlay's v3 (type only).
package com.ironsource;

public class v3 {
}
