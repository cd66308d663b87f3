// Stand-in for Unity Ads's LevelPlayInitListener (type only).
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
