// Stand-in for Mintegral's g (type only).
package com.mbridge.msdk.setting;

public class g {
}
