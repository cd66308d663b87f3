// Stand-in for Mintegral's Campaign (type only).
package com.mbridge.msdk.out;

public class Campaign {
}
