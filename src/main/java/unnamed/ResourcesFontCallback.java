package unnamed;

import androidx.core.content.res.ResourcesCompat;

/** A font-resource callback; a failed retrieval comes to onFontRequestFailed. */
public abstract class ResourcesFontCallback extends ResourcesCompat.FontCallback {
    public abstract void onFontRequestFailed(int reason);

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontRequestFailed(reason);
    }
}
