/*
 * Decodes one buffer of bitmap subtitle data into a list of cues. If the buffer starts with a zlib
 * header, it is first inflated into inflatedBuffer. It is then read as a run of segments, each a
 * type byte and a two-byte length. Palette, bitmap-object and placement segments fill the shared
 * DvbState. An end segment (type 128) turns a complete state into one positioned bitmap cue and
 * clears the state again. The state is also cleared at the start of every call, so nothing carries
 * over from one buffer to the next.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

public final class BitmapSubtitleDecoder extends ByteBufferDecoder {

	/**
	 * Holds what the segments of one display set have delivered so far; a size of zero means that
	 * value has not arrived yet.
	 */
	public static final class DvbState {

		/**
		 * Whether a palette has been received since the last reset.
		 */
		public boolean colorsSet;
		public int planeWidth;
		public int planeHeight;
		public int bitmapX;
		public int bitmapY;
		public int bitmapWidth;
		public int bitmapHeight;
		/**
		 * Sized from the object size and filled across fragments; its position counts the bytes
		 * received, so position == limit means the bitmap is complete.
		 */
		public final BitReader2 bitmapData = new BitReader2();
		public final int[] colors = new int[256];
	}

	/**
	 * Created on the first compressed buffer and reused for later ones.
	 */
	public Inflater inflater;
	public final BitReader2 buffer = new BitReader2();
	public final BitReader2 inflatedBuffer = new BitReader2();
	public final BitmapSubtitleDecoder.DvbState state = new BitmapSubtitleDecoder.DvbState();

	@Override
	public final DecodedSubtitle decodeBuffer(int length, boolean reset, byte[] data) {
		BitReader2 buffer = this.buffer;
		buffer.setData(data, length);

		if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position] & 0xFF) == 120) { // zlib header
				if (inflater == null) {
					inflater = new Inflater();
				}
				Inflater inflater = this.inflater;
				BitReader2 inflatedBuffer = this.inflatedBuffer;
				// When inflation fails, buffer keeps the original bytes and they are parsed as
				// they are.
				boolean inflated = CrcTables.inflate(buffer, inflatedBuffer, inflater);
				if (inflated) {
					int size = inflatedBuffer.limit;
					buffer.setData(inflatedBuffer.data, size);
				}
		}

		final DvbState state = this.state;
		state.planeWidth = 0;
		int[] colors = state.colors;
		BitReader2 dvbBuffer = state.bitmapData;
		state.planeHeight = 0;
		state.bitmapX = 0;
		state.bitmapY = 0;
		state.bitmapWidth = 0;
		state.bitmapHeight = 0;
		dvbBuffer.resize(0);
		state.colorsSet = false;

		ArrayList<SubtitleCue> cues = new ArrayList<>();
		SubtitleCue cue = null;
		int segmentLength;
		int segmentType, segmentEnd;

		// Three bytes are needed for a segment header; fewer trailing bytes end the loop.
		while (buffer.bytesLeft() >= 3) {
			cue = null;
			segmentEnd = buffer.limit;

			segmentType = buffer.readUnsignedByte();
			segmentLength = buffer.readUnsignedShort();
			int nextPosition = buffer.position + segmentLength;

			// A segment whose declared length runs past the data moves the position to the limit,
			// which ends the loop without reading that segment.
			if (nextPosition > segmentEnd) {

				buffer.setPosition(segmentEnd);

			} else {

				switch (segmentType) {
					case 20: {
						// A palette segment is 2 header bytes plus 5 bytes per entry; for example,
						// a length of 12 gives 12 % 5 == 2 and 12 / 5 == 2 entries. Entries not
						// listed stay 0, a fully transparent color.
						if (segmentLength % 5 == 2) {
							buffer.skipBytes(2);
							Arrays.fill(colors, 0);
							int entryCount = segmentLength / 5;
							for (int i = 0; i < entryCount; i++) {
								int clutIndex = buffer.readUnsignedByte();
								int y = buffer.readUnsignedByte();
								int cb = buffer.readUnsignedByte();
								int cr = buffer.readUnsignedByte();
								int opacity = buffer.readUnsignedByte();
								double yDouble = y;
								double cbDouble = cb - 128;
								double crDouble = cr - 128;
								// Opacity becomes the alpha byte, and the three clamped channels
								// fill the lower 24 bits of an ARGB int.
								int rgb = opacity << 24 | CrcTables.clamp((int) (yDouble + 1.402 * cbDouble), 0, 255) << 16
										| CrcTables.clamp((int) (yDouble - 0.34414 * crDouble - 0.71414 * cbDouble), 0, 255) << 8
										| CrcTables.clamp((int) (yDouble + 1.772 * crDouble), 0, 255);

								colors[clutIndex] = rgb;
							}
							state.colorsSet = true;
						}
						cue = null;
						}
					break;
					case 21: {
						if (segmentLength >= 4) {
							buffer.skipBytes(3);
							// The high bit of the fourth byte marks the first fragment of an
							// object.
							boolean isFirstFragment = (buffer.readUnsignedByte() & 0x80) != 0;
							int textLength = segmentLength - 4;
							if (isFirstFragment) {
								if (textLength >= 7) {
									// The first fragment adds a three-byte size that counts the 4
									// bytes of width and height. An object size of 1004 therefore
									// gives a 1000-byte bitmap buffer, and this fragment's pixel
									// bytes start 11 bytes into the segment.
									int objectSize = buffer.readUnsignedInt24();
									if (objectSize >= 4) {
										state.bitmapWidth = buffer.readUnsignedShort();
										state.bitmapHeight = buffer.readUnsignedShort();
										dvbBuffer.resize(objectSize - 4);
										textLength = segmentLength - 11;
									} else {
										// This break leaves the switch, so the jump to
										// nextPosition below still runs.
										cue = null;
										break;
									}
								} else {
									cue = null;
									break;
								}
							}

							int position = dvbBuffer.position;
							int limit = dvbBuffer.limit;
							if (position < limit && textLength > 0) {
								// Later fragments append after what is already stored, capped at
								// the space left, so any extra bytes are dropped.
								int bytesToRead = Math.min(textLength, limit - position);
								buffer.readBytes(dvbBuffer.data, position, bytesToRead);
								dvbBuffer.setPosition(position + bytesToRead);
							}
						}
					}
					break;
					case 22:
						// 19 bytes cover the fields read here: 2 + 2 + 11 skipped + 2 + 2.
						if (segmentLength >= 19) {
							state.planeWidth = buffer.readUnsignedShort();
							state.planeHeight = buffer.readUnsignedShort();
							buffer.skipBytes(11);
							state.bitmapX = buffer.readUnsignedShort();
							state.bitmapY = buffer.readUnsignedShort();
						}
						break;
					case 128: {
						// A cue is built only when the plane size, the bitmap size, a fully
						// received bitmap and a palette are all present.
						if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0
								&& dvbBuffer.limit != 0 && dvbBuffer.position == dvbBuffer.limit && state.colorsSet) {
							dvbBuffer.setPosition(0);
							int buf_size = state.bitmapWidth * state.bitmapHeight;
							int[] bitmapData = new int[buf_size];
							int pixelIndex = 0;

							// Pixels are decoded row by row into width * height slots; a nonzero
							// byte is one pixel of that palette color.
							while (pixelIndex < buf_size) {
								int colorIndex = dvbBuffer.readUnsignedByte();

								if (colorIndex != 0) {
									bitmapData[pixelIndex++] = colors[colorIndex];
								} else { // a run of one color; the next byte holds the run's length and color flags

									colorIndex = dvbBuffer.readUnsignedByte();

									// A zero right after the zero marker adds no pixels.
									if (colorIndex != 0) {
										int runLength;
										// Bit 0x40 selects a 14-bit length made from the low 6
										// bits and the next byte, so 0xC1 0x05 gives 261. Bit 0x80
										// reads a palette index for the run; otherwise the run is
										// color 0.
										if ((colorIndex & 0x40) == 0) {
											runLength = colorIndex & 0x3F;
										} else {
											runLength = (colorIndex & 0x3F) << 8 | dvbBuffer.readUnsignedByte();
										}
										int color;
										if ((colorIndex & 0x80) == 0) {
											color = 0;
										} else {
											color = colors[dvbBuffer.readUnsignedByte()];
										}
										// Runs are cut off at the end of the bitmap.
										int pixelLimit = Math.min(pixelIndex + runLength, buf_size);
										Arrays.fill(bitmapData, pixelIndex, pixelLimit, color);
										pixelIndex = pixelLimit;
									}
								}
							}

							Bitmap bitmap = Bitmap.createBitmap(bitmapData, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);

							SubtitleCue.CueBuilder cueBuilder = new SubtitleCue.CueBuilder();
							cueBuilder.bitmap = bitmap;
							// Position and size are fractions of the plane; for example, bitmapX
							// 480 on a 1920-wide plane gives 0.25.
							cueBuilder.horizontalPosition = state.bitmapX / (float) state.planeWidth;
							cueBuilder.horizontalAnchor = 0;
							cueBuilder.verticalPosition = state.bitmapY / (float) state.planeHeight;
							cueBuilder.verticalType = 0;
							cueBuilder.verticalAnchor = 0;
							cueBuilder.width = state.bitmapWidth / (float) state.planeWidth;
							cueBuilder.height = state.bitmapHeight / (float) state.planeHeight;
							cue = cueBuilder.build();
			
						} else {
							cue = null;
						}

						// Every end segment clears the state, whether a cue was built or not, so
						// the next display set needs its own palette and bitmap.
						state.planeWidth = 0;
						state.planeHeight = 0;
						state.bitmapX = 0;
						state.bitmapY = 0;
						state.bitmapWidth = 0;
						state.bitmapHeight = 0;
						dvbBuffer.resize(0);
						state.colorsSet = false;
					}
					break;
				}
				
				// Whatever a case read, parsing resumes at the segment's declared end.
				buffer.setPosition(nextPosition);
			}

			if (cue != null) {
				cues.add(cue);
			}
		}
		return new CueListSubtitle(Collections.unmodifiableList(cues));
	}
}
