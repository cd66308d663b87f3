package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Receives sample bytes, per-sample metadata and the track format.
 */
public interface TrackOutput {
    void sampleData(ParsableByteArray parsableByteArray, int i, int i2);

    void sampleMetadata(long j, int i, int i2, int i3, PayloadKey payloadKey);

    int sampleData(DataReader dataReader, int i, boolean z);

    void format(androidx.media3.common.Format format);
}
