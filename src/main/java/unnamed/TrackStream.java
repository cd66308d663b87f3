package unnamed;

/** media3 SampleStream: the samples of one selected track. */
public interface TrackStream {
}
