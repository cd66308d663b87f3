/*
 * Turns a run of MP4 boxes holding WebVTT samples into one WebvttSubtitle. parse walks the
 * top-level boxes in the given byte range. It builds a cue from each vttc box's settings and
 * payload children and skips every other box. All cues go to the consumer, with both time
 * arguments set to C.TIME_UNSET.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Extracts individual samples from MP4 boxes with sample format of wvtt.
 */
public final class Mp4WebvttParser implements SubtitleParser {
	public final ParsableByteArray buffer;

	public Mp4WebvttParser(int action) {
		// Action 1 starts with an empty buffer and any other value with a 10-byte one; parse
		// resets it to the caller's array either way.
		switch (action) {
			case 1: {
				this.buffer = new ParsableByteArray();
			} break;
			default: {
				this.buffer = new ParsableByteArray(10);
			}
		}
	}

	@Override
	public void parse(byte[] data, int offset, int bytesToRead, ParseOptions ignored,
	                  ResultConsumer output) {
		ParsableByteArray buffer = this.buffer;
		// The limit is offset + bytesToRead and reading starts at offset, so only that slice is
		// parsed.
		buffer.reset(data, offset + bytesToRead);
		buffer.setPosition(offset);
		ArrayList resultList = new ArrayList();
		while (buffer.bytesLeft() > 0) {
			Assertions.checkWithMessage("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
			int boxSize = buffer.readInt();
			int boxType = buffer.readInt();
			if (boxType == 1987343459) { // "vttc"
				int boxContentSize = boxSize - 8;
				CharSequence cueText = null;
				CueBuilder builder = null;
				while (boxContentSize > 0) {
					Assertions.checkWithMessage("Incomplete vtt cue box header found.", boxContentSize >= 8);
					int cueBoxSize = buffer.readInt();
					int cueBoxAtomType = buffer.readInt();
					boxContentSize -= 8;
					// Each child box is an 8-byte header plus content. For example, a 22-byte payl
					// child leaves 14 bytes, which are decoded as UTF-8 and subtracted from the
					// parent's remaining size.
					int remainingCueBoxContentSize = cueBoxSize - 8;
					byte[] bytes = buffer.getData();
					int i = buffer.getPosition();
					String cueBoxContent = new String(bytes, i, remainingCueBoxContentSize, StandardCharsets.UTF_8);
					buffer.skipBytes(remainingCueBoxContentSize);
					boxContentSize -= remainingCueBoxContentSize;
					if (cueBoxAtomType == 1937011815) { // "sttg"
						WebvttCueBuilder webvttCueBuilder = new WebvttCueBuilder();
						WebvttParser.parseCueSettings(cueBoxContent, webvttCueBuilder);
						builder = webvttCueBuilder.toCueBuilder();
					} else if (cueBoxAtomType == 1885436268) { // "payl"
						cueText = WebvttParser.parseCueText(null, cueBoxContent.trim(), Collections.EMPTY_LIST);
					}
				}
				// A vttc box without a payl child still yields a cue, with empty text.
				if (cueText == null) {
					cueText = "";
				}
				if (builder != null) {
					builder.text = cueText;
					resultList.add(builder.build());
				} else {
					WebvttCueBuilder webvttCueBuilder2 = new WebvttCueBuilder();
					webvttCueBuilder2.text = cueText;
					resultList.add(webvttCueBuilder2.toCueBuilder().build());
				}
			} else {
				buffer.skipBytes(boxSize - 8);
			}
		}
		output.accept(new WebvttSubtitle(resultList, C.TIME_UNSET, C.TIME_UNSET));
	}
}
