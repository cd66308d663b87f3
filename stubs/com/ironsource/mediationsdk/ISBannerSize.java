// Stand-in for ironSource LevelPlay's ISBannerSize (type only).
package com.ironsource.mediationsdk;

public class ISBannerSize {
}
