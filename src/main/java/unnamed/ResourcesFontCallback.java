package unnamed;

import androidx.core.content.res.ResourcesCompat;

/** A font-resource callback; also the SQL placeholder helper of the player queries. */
public abstract class ResourcesFontCallback extends ResourcesCompat.FontCallback {
    /** Appends count placeholders "?,?,...". */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }

    /** A failed retrieval comes to onFontRequestFailed. */
    public abstract void onFontRequestFailed(int reason);

    @Override
    public void onFontRetrievalFailed(int reason) {
        onFontRequestFailed(reason);
    }
}
