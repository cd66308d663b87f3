package unnamed;

import android.media.AudioAttributes;

/** Platform calls on an AudioAttributes builder. */
public final class AudioAttributesCalls {
    public static void setUsage(AudioAttributes.Builder builder, int usage) {
        // Changes the builder in place; usage is one of the AudioAttributes USAGE_ constants.
        builder.setUsage(usage);
    }
}
