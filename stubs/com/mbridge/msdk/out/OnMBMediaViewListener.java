// Stand-in for Mintegral's OnMBMediaViewListener (type only).
package com.mbridge.msdk.out;

public interface OnMBMediaViewListener {
}
