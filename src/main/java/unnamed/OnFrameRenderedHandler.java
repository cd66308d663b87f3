/*
 * Receives codec frame-rendered callbacks for a VideoRenderer. The constructor creates a Handler
 * with this object as its callback and registers both with the codec adapter. handleMessage
 * rebuilds the 64-bit presentation time from the message and passes it to renderFrame. renderFrame
 * then updates the renderer's output format, counters and release state, and reports the first
 * frame.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class OnFrameRenderedHandler implements Handler.Callback {
    public final VideoRenderer renderer;

    public final Handler handler;

    public OnFrameRenderedHandler(VideoRenderer renderer, CodecAdapter codecAdapter) {
        this.renderer = renderer;
        this.handler = AndroidVersion.createHandler(this);
        codecAdapter.setOnFrameRenderedListener(this, this.handler);
    }

    public final void renderFrame(long presentationTime) {
        VideoRenderer renderer = this.renderer;
        // Late callbacks are ignored if the renderer has since switched to another handler or has
        // no codec.
        if (this != renderer.frameRenderedHandler) {
            return;
        } else if (renderer.codec == null) {
            return;
        } else if (presentationTime == Long.MAX_VALUE) {
            renderer.pendingOutputEnd = true;
            return;
        } else {
            try {
                renderer.updateOutputFormat(presentationTime);
                renderer.maybeNotifyVideoSize(renderer.decodedVideoSize);
                ++renderer.decoderCounters.renderedFrames;
                FrameReleaseState releaseState = renderer.releaseState;
                // firstFrame is true when firstFrameState held anything but 3, and the state is
                // then set to 3. So back-to-back calls enter the first-frame block only once.
                boolean firstFrame = releaseState.firstFrameState != 3;
                releaseState.firstFrameState = 3;
                releaseState.clock.getClass();
                releaseState.lastReleaseTime = AndroidVersion.msToUs(SystemClock.elapsedRealtime());
                if (firstFrame) {
                    Surface surface = renderer.outputSurface;
                    if (surface != null) {
                        RenderCallback dispatcher = renderer.eventDispatcher;
                        Handler dispatcherHandler = dispatcher.handler;
                        if (dispatcherHandler != null) {
                            long renderTime = SystemClock.elapsedRealtime();
                            dispatcherHandler.post(new TaskRunnable(dispatcher, surface, renderTime, 1));
                        }

                        renderer.reportedFirstFrame = true;
                    }
                }

                renderer.onProcessedOutputBuffer(presentationTime);
            } catch (PlaybackFailure e) {
                renderer.pendingPlaybackException = e;
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        // The 64-bit frame time arrives split into arg1 (high bits) and arg2 (low bits).
        int high = message.arg1;
        int low = message.arg2;
        // Masking both halves to unsigned stops sign extension. For example, arg1 0x00000001 and
        // arg2 0xFFFFFFFF give 0x1FFFFFFFF, not -1.
        this.renderFrame((high & 0xffffffffL) << 32 | 0xffffffffL & low);
        return true;
    }
}
