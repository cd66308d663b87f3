/*
 * Sink for one media track: it takes the track format, sample bytes from a ParsableByteArray or a
 * DataReader, and per-sample metadata.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public interface TrackOutput {
    void sampleData(ParsableByteArray data, int length, int sampleDataPart);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    int sampleData(DataReader input, int length, boolean allowEndOfInput);

    void format(androidx.media3.common.Format format);
}
