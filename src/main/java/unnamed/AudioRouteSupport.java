/*
 * Reports whether an audio output is a Bluetooth-type device. It checks either the one given
 * target or every output the AudioManager lists, and compares each against a set of device types
 * that grows with the SDK level. The set is rebuilt on each call of hasSupportedDevice.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.Nullable;

public abstract class AudioRouteSupport {
    /**
     * Builds the wanted type set: A2DP and SCO on every level, BLE headset and speaker from SDK
     * 31, and BLE broadcast from SDK 33.
     */
    private static ImmutableSetView supportedDeviceTypes() {
        ImmutableSetBuilder builder = new ImmutableSetBuilder(4);
        builder.addAll(new Integer[]{AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO});
        if (AndroidVersion.SDK_INT >= 31) {
            builder.addAll(new Integer[]{AudioDeviceInfo.TYPE_BLE_HEADSET, AudioDeviceInfo.TYPE_BLE_SPEAKER});
        }
        if (AndroidVersion.SDK_INT >= 33) {
            builder.add(AudioDeviceInfo.TYPE_BLE_BROADCAST);
        }
        return builder.build();
    }

    public static boolean hasSupportedDevice(AudioManager audioManager, @Nullable AudioTarget audioTarget) {
        AudioDeviceInfo[] deviceInfoArr;
        // A null target widens the check to all current outputs; an empty output list yields
        // false.
        if (audioTarget == null) {
            deviceInfoArr = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        } else {
            deviceInfoArr = new AudioDeviceInfo[]{audioTarget.device};
        }
        ImmutableSetView desiredDeviceTypes = supportedDeviceTypes();
        for (AudioDeviceInfo audioDeviceInfo : deviceInfoArr) {
            if (desiredDeviceTypes.contains(Integer.valueOf(audioDeviceInfo.getType()))) {
                return true;
            }
        }
        return false;
    }
}
