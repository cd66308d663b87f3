// Stand-in for ironSource LevelPlay's Q8 (type only).
package com.ironsource;

public class Q8 {
}
