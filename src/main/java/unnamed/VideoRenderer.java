/*
 * Keeps the renderer state that frame callbacks update. It holds output formats waiting by
 * presentation time, the decoded and reported video sizes, and the last processed output time.
 * updateOutputFormat turns a due format into the decoded size, and maybeNotifyVideoSize records
 * only known sizes.
 */
package unnamed;

import android.os.Handler;
import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;

import java.util.Map;
import java.util.TreeMap;

/** media3 MediaCodecVideoRenderer: the state its frame-rendered callbacks update. */
public final class VideoRenderer {
    public CodecAdapter codec;
    public Handler.Callback frameRenderedHandler;
    public final RenderCallback eventDispatcher;
    public final FrameReleaseState releaseState = new FrameReleaseState();
    public final DecoderCounters decoderCounters = new DecoderCounters();
    /** Output formats waiting for the first frame at or after their time. */
    public final TreeMap<Long, Format> pendingFormats = new TreeMap<>();
    public VideoSize decodedVideoSize = VideoSize.UNKNOWN;
    public VideoSize reportedVideoSize;
    public Surface outputSurface;
    public boolean pendingOutputEnd;
    public boolean reportedFirstFrame;
    public PlaybackFailure pendingPlaybackException;
    public long lastProcessedTimeUs;

    public VideoRenderer(RenderCallback eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Applies the newest format due by this time; its size becomes the decoded size. */
    public void updateOutputFormat(long presentationTimeUs) throws PlaybackFailure {
        // floorEntry takes the latest format at or before the given time. With formats at 0 and
        // 500 and a time of 700, it picks 500. The inclusive headMap then clears both entries, so
        // the older format can never be applied later.
        Map.Entry<Long, Format> due = pendingFormats.floorEntry(presentationTimeUs);
        if (due != null) {
            pendingFormats.headMap(due.getKey(), true).clear();
            decodedVideoSize = new VideoSize(due.getValue().width, due.getValue().height);
        }
    }

    public void maybeNotifyVideoSize(VideoSize size) {
        // An UNKNOWN size leaves the last reported size in place.
        if (!size.equals(VideoSize.UNKNOWN)) {
            reportedVideoSize = size;
        }
    }

    public void onProcessedOutputBuffer(long presentationTimeUs) {
        lastProcessedTimeUs = presentationTimeUs;
    }
}
