// Stand-in for FiveAd's FiveAdCreativeType.
package com.five_corp.ad;

public enum FiveAdCreativeType {
    NOT_LOADED, MOVIE, IMAGE
}
