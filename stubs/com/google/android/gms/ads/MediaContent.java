// Stand-in for Google Mobile Ads' MediaContent (the placeholder media).
package com.google.android.gms.ads;

public class MediaContent {
}
