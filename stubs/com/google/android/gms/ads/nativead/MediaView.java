// Stand-in for Google Mobile Ads' MediaView: shows the placeholder ad for any media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

import adstandin.PlaceholderAd;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any non-null content shows the placeholder, while the SDK's MediaView renders that content.
     */
    public void setMediaContent(MediaContent content) {
        removeAllViews();
        if (content != null) addView(PlaceholderAd.view(getContext()));
    }
}
