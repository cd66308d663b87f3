package unnamed;

import java.util.List;

/** media3 CuesWithTiming: the cues of one sample and their time (C.TIME_UNSET when the sample gives it). */
public final class WebvttSubtitle {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    /**
     * The list is stored as given, not copied, so later changes to it show here.
     */
    public WebvttSubtitle(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
