/*
 * Sets the usage on an audio attributes builder by delegating to AudioAttributesCalls.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {
    public static void setUsage(AudioAttributes.Builder builder, int n) {
        AudioAttributesCalls.setUsage(builder, n);
    }
}
