// Stand-in for ironSource LevelPlay's ge (type only).
package com.ironsource;

public class ge {
}
