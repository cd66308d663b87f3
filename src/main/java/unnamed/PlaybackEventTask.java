/*
 * Runs one playback event against a PlaybackTracker, chosen by eventType. Each case sends a
 * numeric report with the captured position and duration, and many also record a TrackingEvent.
 * Several then call a listener held in tracker.listenerRefs, skipping it when the reference yields
 * null and, except in case 0, when callbacksDisabled is set. Cases 4 and 6 also set
 * tracker.playState. Cases 5 and 7 use tracker flags so that their reports fire once.
 */
package unnamed;

public final class PlaybackEventTask implements Runnable {
    public final double duration;
    public final PlaybackTracker owner;

    public final long position;
    public final int eventType;

    public PlaybackEventTask(PlaybackTracker owner, long position, double duration, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final void run() {
        PlaybackTracker tracker;
        switch(this.eventType) {
        case 0:
            tracker = this.owner;
            // Case 0 calls the close listener even when callbacksDisabled is set. Case 8 and the
            // default case send the same report and event with no listener.
            tracker.report(6, this.position, this.duration, null, null);
            tracker.track(TrackingEvent.CLOSE);
            com.five_corp.ad.internal.i closeListener = (com.five_corp.ad.internal.i)tracker.listenerRefs.closeListener.get();
            if(closeListener != null) {
                closeListener.a();
            }
            break;
        case 1:
            this.owner.report(17, this.position, this.duration, null, null);
            break;
        case 2:
            this.owner.report(18, this.position, this.duration, null, null);
            break;
        case 3:
            tracker = this.owner;
            tracker.report(7, this.position, this.duration, null, null);
            tracker.track(TrackingEvent.PAUSE);
            if(!tracker.callbacksDisabled) {
                com.five_corp.ad.internal.f playbackListener = (com.five_corp.ad.internal.f)tracker.listenerRefs.playbackListener.get();
                if(playbackListener != null) {
                    playbackListener.c();
                }
            }
            break;
        case 4:
            tracker = this.owner;
            ListenerRefs refs = tracker.listenerRefs;
            // stateIndex is derived from playState. Index 0 only notifies the listener; index 1
            // also reports and tracks RESUME; any other index does neither. Every path then sets
            // playState to 2.
            int stateIndex = ProxyUtils.stateIndex(tracker.playState);
            if(stateIndex != 0) {
                if(stateIndex == 1) {
                    tracker.report(8, this.position, this.duration, null, null);
                    tracker.track(TrackingEvent.RESUME);
                    if(!tracker.callbacksDisabled) {
                        com.five_corp.ad.internal.f playbackListener = (com.five_corp.ad.internal.f)refs.playbackListener.get();
                        if(playbackListener != null) {
                            playbackListener.a();
                        }
                    }
                }
            } else if(!tracker.callbacksDisabled) {
                com.five_corp.ad.internal.f playbackListener = (com.five_corp.ad.internal.f)refs.playbackListener.get();
                if(playbackListener != null) {
                    playbackListener.a();
                }
            }

            tracker.playState = 2;
            break;
        case 5:
            tracker = this.owner;
            // completionReported limits the report and the VT_100 event to once while the flag
            // stays set, but the listener below is notified on every run.
            if(!tracker.completionReported) {
                tracker.completionReported = true;
                tracker.report(2, this.position, this.duration, null, null);
                tracker.track(TrackingEvent.VT_100);
            }

            if(!tracker.callbacksDisabled) {
                com.five_corp.ad.internal.f playbackListener = (com.five_corp.ad.internal.f)tracker.listenerRefs.playbackListener.get();
                if(playbackListener != null) {
                    playbackListener.b();
                }
            }
            break;
        case 6:
            tracker = this.owner;
            tracker.report(9, this.position, this.duration, null, null);
            tracker.track(TrackingEvent.REWIND);
            if(!tracker.callbacksDisabled) {
                com.five_corp.ad.internal.f playbackListener = (com.five_corp.ad.internal.f)tracker.listenerRefs.playbackListener.get();
                if(playbackListener != null) {
                    playbackListener.a();
                }
            }

            tracker.playState = 3;
            break;
        case 7:
            tracker = this.owner;
            // viewReported gates both the report and the view listener, so repeated runs notify
            // once. When callbacksDisabled is set, nothing is reported and the flag is left unset.
            if(!tracker.callbacksDisabled && !tracker.viewReported) {
                tracker.viewReported = true;
                tracker.report(19, this.position, this.duration, null, null);
                com.five_corp.ad.internal.p viewListener = (com.five_corp.ad.internal.p)tracker.listenerRefs.viewListener.get();
                if(viewListener != null) {
                    viewListener.a();
                }
            }
            break;
        case 8:
            tracker = this.owner;
            tracker.report(6, this.position, this.duration, null, null);
            tracker.track(TrackingEvent.CLOSE);
            break;
        default:
            tracker = this.owner;
            tracker.report(6, this.position, this.duration, null, null);
            tracker.track(TrackingEvent.CLOSE);
            break;
        }

    }
}
