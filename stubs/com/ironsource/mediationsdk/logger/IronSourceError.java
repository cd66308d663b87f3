// Stand-in for ironSource LevelPlay's IronSourceError (type only).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
