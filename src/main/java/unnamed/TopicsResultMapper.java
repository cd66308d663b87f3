package unnamed;

import com.google.android.material.resources.TextAppearanceFontCallback;

/** A text-appearance font callback. */
public abstract class TopicsResultMapper extends TextAppearanceFontCallback {
}
