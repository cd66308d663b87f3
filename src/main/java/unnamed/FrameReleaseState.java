package unnamed;

import androidx.media3.common.util.Clock;

/** media3 VideoFrameReleaseControl: when frames were released and whether the first one was. */
public final class FrameReleaseState {
    /**
     * Final, so release times always come from the default clock.
     */
    public final Clock clock = Clock.DEFAULT;
    /** 3 once the first frame has been rendered. */
    public int firstFrameState;
    public long lastReleaseTime;
}
