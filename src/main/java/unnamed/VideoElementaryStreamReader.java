/*
 * Splits an H.262 video elementary stream into samples for a single output track. consume first
 * appends every input byte to outputTrack and then scans for start codes. Until the sequence
 * header is parsed, header bytes collect in headerBuffer and produce the format and frame
 * duration. Picture and sequence-header start codes mark frame boundaries, where samples are
 * committed by byte counts. When a user data consumer is given, user data units are passed to it
 * with the current frame time. createTracks must run before consume.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

/**
 * Parses a continuous H262 byte stream and extracts individual frames.
 */
public final class VideoElementaryStreamReader implements StreamPayloadReader {

  /**
   * Indexed by frame_rate_code minus one: code 1 gives 24000/1001, about 23.976 fps, and code 8
   * gives 60 fps.
   */
  public static final double[] FRAME_RATES = {
      24_000d / 1001, 24, 25, 30_000d / 1001, 30, 50, 60_000d / 1001, 60
  };

  /**
   * Collects the sequence header, plus at most one extension, from its start code until the next
   * start code ends it.
   */
  public static final class HeaderBuffer {
    /**
     * Holds the header length at the moment the extension's prefix was appended, and stays 0 until
     * then. The frame-rate extension byte is read 9 bytes past this point.
     */
    public int pendingHeaderBytes;
    public boolean collecting;
    public byte[] data;
    public int length;

    public HeaderBuffer() {
      data = new byte[128];
    }

    public void appendBytes(byte[] data, int from, int to) {
      if (!collecting) {
        return;
      }
      int currentCapacity = this.data.length;
      int requiredCapacity = length + (to - from);
      if (currentCapacity < requiredCapacity) {
        // The array grows to twice what is needed: a 128-byte array holding 120 bytes that
        // receives 20 more is reallocated to 280 bytes.
        this.data = Arrays.copyOf(this.data, requiredCapacity * 2);
      }
      System.arraycopy(data, from, this.data, length, to - from);
      length += to - from;
    }

    public static final byte[] START_CODE_PREFIX = {0x00, 0x00, 0x01};
  }

  /**
   * Prefix state that findStartCode keeps between consume calls; reset clears it.
   */
  public final boolean[] startCodeState;
  public final HeaderBuffer headerBuffer;
  public final StartCodeBuffer userDataReader;
  public final UserDataConsumer sink;
  public final BitReader2 userDataBuffer;

  public String trackId;
  public TrackSink outputTrack;

  public boolean hasGopHeader; // True if a group of pictures header was found.
  public boolean gotFrameStart; // True if the start of a frame has been found.
  public long lastFrameStart; // The position at which the most recent frame started.
  public boolean sequenceHeaderParsed; // The sequence header has been parsed for the frame size.
  public boolean wasPictureStart; // True if the previous startCode is a picture start code.
  public long totalBytes; // The total number of bytes that have been consumed.

  public long frameDurationUs;
  public long pendingTimeUs;
  public long currentTimeUs;

  public VideoElementaryStreamReader(UserDataConsumer userDataReader) {
    this.startCodeState = new boolean[4];
    this.headerBuffer = new HeaderBuffer();
    if (userDataReader != null) {
      this.sink = userDataReader;
      this.userDataReader = new StartCodeBuffer(178);
      userDataBuffer = new BitReader2();
    } else {
      this.sink = null;
      this.userDataReader = null;
      this.userDataBuffer = null;
    }
    // This value serves as the unset time, and every time check compares against it.
    pendingTimeUs = -9223372036854775807L;
    currentTimeUs = -9223372036854775807L;
  }

  @Override
  public void reset() {
    // The prefix state and collected header bytes are dropped, but sequenceHeaderParsed and
    // frameDurationUs are kept, so the format is not parsed again.
    StartCodeUtil.clearPrefixFlags(startCodeState);
    headerBuffer.collecting = false;
    headerBuffer.length = 0;
    headerBuffer.pendingHeaderBytes = 0;
    if (userDataReader != null) {
      userDataReader.reset();
    }
    totalBytes = 0;
    gotFrameStart = false;
    pendingTimeUs = -9223372036854775807L;
    currentTimeUs = -9223372036854775807L;
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void createTracks(SeekMapSource extractorOutput, TsStreamReader.TrackIds idGenerator) {
    idGenerator.generateNewId();
    idGenerator.ensureInitialized();
    trackId = idGenerator.formatId;
    idGenerator.ensureInitialized();
    outputTrack = extractorOutput.openTrack(idGenerator.trackId, 2);
    UserDataConsumer userDataSeiReader = sink;
    if (userDataSeiReader != null) {
      userDataSeiReader.createTracks(extractorOutput, idGenerator);
    }
  }

  @Override
  public void setPendingTimeUs(int flags, long timeUs) {
    // The time is applied at the next frame start and then cleared. A frame without such a time
    // takes the previous time plus frameDurationUs.
    this.pendingTimeUs = timeUs;
  }

  @Override
  public void consume(BitReader2 input) {
    Preconditions2.checkNotNull(outputTrack);
    int offset = input.position;
    int limit = input.limit;
    byte[] data = input.data;

    // All bytes reach the track before scanning, and samples are later committed by counting back
    // from totalBytes.
    totalBytes += input.bytesLeft();
    outputTrack.appendData(input.bytesLeft(), input);

    while (true) {
      int startCodeOffset = StartCodeUtil.findStartCode(data, offset, limit, startCodeState);
      if (startCodeOffset == limit) {
        break;
      }
      // The value byte follows the three-byte 00 00 01 prefix.
      int startCodeValue = input.data[startCodeOffset + 3] & 0xFF;

      // This is negative when the start code begins before offset, meaning its prefix started in
      // earlier input.
      int bytesWritten = startCodeOffset - offset;

      // If the sequence header isn't parsed, try to parse it.
      if (!sequenceHeaderParsed) {
        if (bytesWritten > 0) {
          headerBuffer.appendBytes(data, offset, startCodeOffset);
        }

        int bytesToProcess = bytesWritten < 0 ? -bytesWritten : 0;
        if (headerBuffer.collecting) {
          // Those earlier prefix bytes were appended as data, so they are removed here and the
          // header does not keep part of a start code.
          headerBuffer.length -= bytesToProcess;
          // Collection ends at any start code except the first 0xb5 after the header, which is
          // kept as the extension.
          if (headerBuffer.pendingHeaderBytes != 0 || startCodeValue != 0xb5) {
            headerBuffer.collecting = false;

            // Construct a format from the header byte array, keeping any bytes after the
            // sequence extension.
            String trackId = this.trackId;
            byte[] headerDataArray = Arrays.copyOf(headerBuffer.data, headerBuffer.length);
            // Width is 12 bits taken from byte 4 and the high nibble of byte 5. Height is the low
            // nibble of byte 5 plus byte 6. For example, bytes 2D 02 40 give 720 by 576.
            int firstWidthHalf = (headerDataArray[4] & 0xFF) << 4;
            int secondWidthHalf = (headerDataArray[5] & 0xF0) >> 4;
            int heightTopBits = (headerDataArray[5] & 0x0F) << 8;
            int heightLowBits = headerDataArray[6] & 0xFF;
            int width = firstWidthHalf | secondWidthHalf;
            int height = heightTopBits | heightLowBits;
            float pixelWidthHeightRatio;
            // For 720 by 576, aspect code 2 gives 576*4/(720*3), about 1.067, and code 3 gives
            // 576*16/(720*9), about 1.422. Any code not listed gives 1.
            switch ((headerDataArray[7] & 0xF0) >> 4) {
              case 2:
                pixelWidthHeightRatio = (height * 4f) / (width * 3);
                break;
              case 3:
                pixelWidthHeightRatio = (height * 16f) / (width * 9);
                break;
              case 4:
                pixelWidthHeightRatio = (height * 121f) / (width * 100);
                break;
              default:
                pixelWidthHeightRatio = 1f;
                break;
            }
            StreamFormat.Builder formatBuilder = new StreamFormat.Builder();
            formatBuilder.id = trackId;
            formatBuilder.mimeType = "video/mpeg2";
            formatBuilder.width = width;
            formatBuilder.height = height;
            formatBuilder.pixelAspectRatio = pixelWidthHeightRatio;
            formatBuilder.initializationData = Collections.singletonList(headerDataArray);
            StreamFormat pendingFormat = new StreamFormat(formatBuilder);

            // The low nibble of byte 7 is the frame_rate_code. A code of 0, or one above 8, leaves
            // frameDurationUs at 0.
            int frameRateCodeIndex = (headerDataArray[7] & 0xf) - 1;
            long frameDurationUs = 0;
            if (frameRateCodeIndex >= 0 && frameRateCodeIndex < FRAME_RATES.length) {
              double frameRate = FRAME_RATES[frameRateCodeIndex];
              // Bits 5 and 6 give n and the low five bits give d. With a 30 fps code, n 1 and d 0
              // give 60 fps; equal values leave the rate unchanged.
              int frameRateExtensionN = headerDataArray[headerBuffer.pendingHeaderBytes + 9];
              int frameRateExtensionD = frameRateExtensionN & 0x1F;
              frameRateExtensionN = (frameRateExtensionN & 0x60) >> 5;
              if (frameRateExtensionD != frameRateExtensionN) {
                frameRate *= (frameRateExtensionN + 1.0) / (frameRateExtensionD + 1);
              }
              frameDurationUs = (long) (1E06 / frameRate);
            }

            Pair<StreamFormat, Long> result = Pair.create(pendingFormat, frameDurationUs);

            outputTrack.setFormat(result.first);
            this.frameDurationUs = result.second;
            sequenceHeaderParsed = true;
          } else {
            headerBuffer.pendingHeaderBytes = headerBuffer.length;
            headerBuffer.appendBytes(HeaderBuffer.START_CODE_PREFIX, 0, 3);
          }
        } else {
          // Wait for a sequence header.
          if (startCodeValue == 0xb3) {
            headerBuffer.collecting = true;
          }
          headerBuffer.appendBytes(HeaderBuffer.START_CODE_PREFIX, 0, 3);
        }
      }

      if (userDataReader != null) {
        int remainingSegmentBytes = 0;
        if (bytesWritten > 0) {
          userDataReader.append(data, offset, startCodeOffset);
        } else {
          remainingSegmentBytes = -bytesWritten;
        }

        // If the user data reader has a complete unit, unescape it and pass it on.
        if (userDataReader.end(remainingSegmentBytes)) {
          int unescapedLength = StartCodeUtil.unescape(userDataReader.data, userDataReader.length);
          int platformLevel = Platform.apiLevel;
          byte[] userData = userDataReader.data;
          BitReader2 userDataBuffer = this.userDataBuffer;
          userDataBuffer.reset(userData, unescapedLength);
          sink.consume(currentTimeUs, userDataBuffer);
        }

        // User data start code.
        if (startCodeValue == 0xb2) {
          byte[] scannedData = input.data;
          int dataSourceIndex = startCodeOffset + 2;
          if (scannedData[dataSourceIndex] == 1) {
            userDataReader.start(startCodeValue);
          }
        }
      }

      // Indicates the end of the current frame.
      if (startCodeValue == 0x00 || startCodeValue == 0xb3) {
        // The bytes from this start code up to limit were already appended and belong to the next
        // frame.
        int bytesOfCurrentPacketInFrame = limit - startCodeOffset;
        // A sample is committed only when the previous start code was a picture, the format is
        // known and the frame has a time.
        if (wasPictureStart && sequenceHeaderParsed && currentTimeUs != -9223372036854775807L) {
          int flags = hasGopHeader ? 1 : 0;
          // Example: with totalBytes 5000, lastFrameStart 1000 and 300 bytes after the code, the
          // finished frame spans 3700 bytes and 300 bytes trail it.
          int offsetToFrameStart =
              (int) (totalBytes - lastFrameStart) - bytesOfCurrentPacketInFrame;
          outputTrack.commitSample(currentTimeUs, flags, offsetToFrameStart, bytesOfCurrentPacketInFrame, null);
        }
        // A sequence header right after a picture starts a new frame, but a picture right after a
        // sequence header joins the frame that header began.
        if (!gotFrameStart || wasPictureStart) {
          lastFrameStart = totalBytes - bytesOfCurrentPacketInFrame;
          long frameStartTimeUs;
          if (pendingTimeUs != -9223372036854775807L) {
            // Example: with no pending time, a current time of 100000 and a duration of 40000 give
            // 140000.
            frameStartTimeUs = pendingTimeUs;
          } else if (currentTimeUs != -9223372036854775807L) {
            frameStartTimeUs = currentTimeUs + frameDurationUs;
          } else {
            // This is the first timestamp.
            frameStartTimeUs = -9223372036854775807L;
          }
          currentTimeUs = frameStartTimeUs;
          hasGopHeader = false;
          pendingTimeUs = -9223372036854775807L;
          gotFrameStart = true;
        }
        // This is set after the commit check above, because that check needs the previous start
        // code's value.
        wasPictureStart = startCodeValue == 0x00;
      } else if (startCodeValue == 0xb8) {
        // GroupOfPictures START code
        hasGopHeader = true;
      }
      // Scanning resumes at the value byte. Since the prefix was appended separately, the header
      // buffer receives 00 00 01 followed by the value.
      offset = startCodeOffset + 3;
    }

    // Trailing bytes may continue a header or a user data unit in the next call, so they are kept.
    if (!sequenceHeaderParsed) {
      headerBuffer.appendBytes(data, offset, limit);
    }

    if (userDataReader != null) {
      userDataReader.append(data, offset, limit);
    }
  }
}
