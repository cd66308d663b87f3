package unnamed;

import android.media.AudioDeviceInfo;

/** media3 AudioDeviceInfoApi23: the one audio device output is routed to. */
public final class AudioTarget {
    /**
     * Final, so routing to another device means replacing the whole object.
     */
    public final AudioDeviceInfo device;

    public AudioTarget(AudioDeviceInfo device) {
        this.device = device;
    }
}
