// Stand-in for ironSource LevelPlay's H9 (type only).
package com.ironsource;

public class H9 {
}
