// Stand-in for FiveAd's FiveAdErrorCode.
package com.five_corp.ad;

public enum FiveAdErrorCode {
    INTERNAL_ERROR, AD_ACTIVITY_LAUNCHER_TIMEOUT, NO_AD
}
