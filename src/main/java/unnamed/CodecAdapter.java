package unnamed;

import android.os.Handler;

/**
 * media3 MediaCodecAdapter: reports each rendered frame to the listener through handler, as message 0
 * with the frame's time split into arg1 (high half) and arg2 (low half).
 */
public interface CodecAdapter {
    /**
     * Rebuild the frame time as (arg1 << 32) | (arg2 & 0xFFFFFFFFL).
     */
    void setOnFrameRenderedListener(Handler.Callback listener, Handler handler);
}
