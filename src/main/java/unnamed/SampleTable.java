/*
 * Holds a track's samples as parallel arrays indexed by sample number, plus a search for the next
 * key frame from a time.
 */
package unnamed;

import androidx.media3.common.C;

public final class SampleTable {
	public final TrackFormat trackFormat;
	public final int sampleCount;
	public final long[] offsets;
	public final int[] sizes;
	public final int maxSize;
	public final long[] timestampsUs;
	public final int[] flags;
	public final long durationUs;

	public SampleTable(TrackFormat trackFormat, long[] offsets, int[] sizes, int maxSize, long[] timestampsUs, int[] flags, long durationUs) {
		// All four arrays must have the same length; sampleCount comes from offsets.
		Assertions.checkArgument(sizes.length == timestampsUs.length);
		Assertions.checkArgument(offsets.length == timestampsUs.length);
		Assertions.checkArgument(flags.length == timestampsUs.length);
		this.trackFormat = trackFormat;
		this.offsets = offsets;
		this.sizes = sizes;
		this.maxSize = maxSize;
		this.timestampsUs = timestampsUs;
		this.flags = flags;
		this.durationUs = durationUs;
		this.sampleCount = offsets.length;
		// Changes the caller's flags array in place, marking its final sample as last.
		if (flags.length > 0) {
			// mark the last sample
			flags[flags.length - 1] |= C.BUFFER_FLAG_LAST_SAMPLE;
		}
	}

	public final int findNextSyncSample(long timeUs) {
		long[] times = this.timestampsUs;
		int index = AndroidVersion.binarySearch(times, timeUs, true);

		boolean found;
		while (true) {
			// Walks forward from the searched index to the first key-frame sample. For example,
			// flags [key, 0, 0, key] with a start of 1 yield 3, and no key frame afterwards yields
			// -1.
			if (index < times.length) {
				if ((this.flags[index] & C.BUFFER_FLAG_KEY_FRAME) == 0) {
					++index;
					continue;
				}

				found = true;
				break;
			}

			found = false;
			break;
		}

		if (!found) {
			index = -1;
		}

		return index;
	}

}
