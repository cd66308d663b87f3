/*
 * Adds the steps of a media period to the sequential loader contract: preparing with a callback,
 * selecting tracks into streams, seeking, discarding buffered data and reading discontinuities.
 */
package unnamed;

public interface MediaPeriod extends SequentialLoader {
    long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, TrackStream[] streams, boolean[] streamResetFlags, long positionUs);

    long seekWithin(long positionUs, SeekConfig seekConfig);

    void discardBuffer(long positionUs);

    TrackGroups getTrackGroups();

    void prepare(PrepareCallback callback, long positionUs);

    void maybeThrowPrepareError();

    long readDiscontinuity();

    long seekToUs(long positionUs);
}
