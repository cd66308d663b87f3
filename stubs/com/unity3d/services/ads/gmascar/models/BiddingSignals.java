// Stand-in for Unity Ads's BiddingSignals (type only).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
