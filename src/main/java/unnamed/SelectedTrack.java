package unnamed;

/** media3 ExoTrackSelection: one selected track. */
public interface SelectedTrack {
}
