// Stand-in for ironSource LevelPlay's AdInfo (type only).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
