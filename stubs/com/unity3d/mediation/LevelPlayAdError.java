// Stand-in for Unity Ads's LevelPlayAdError (type only).
package com.unity3d.mediation;

public class LevelPlayAdError {
}
