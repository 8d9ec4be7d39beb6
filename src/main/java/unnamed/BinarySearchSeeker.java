/*
 * Finds the byte position for a target time by interpolating within known time and position bounds
 * and probing the stream to narrow them. startSeek builds a SeekRange from the bounds kept by the
 * SeekMapImpl made in the constructor. seekTo then loops: it moves the input to the current
 * estimate, lets the TimestampSeeker classify what lies there, and moves the low or high bound
 * until the span reaches minSearchSpan or a match or not-found result ends it. When the input must
 * be repositioned instead of skipped, seekTo returns 1 and the caller seeks and calls it again.
 */
package unnamed;

/** Base class for seeking using a binary search. */
public abstract class BinarySearchSeeker {

  /** Result of seeking to a position. */
  public static final class SeekResult {

    /** A result indicating that the search failed with no match found. */
    public static final SeekResult NOT_FOUND = new BinarySearchSeeker.SeekResult(-3, -9223372036854775807L, -1L);

    /**
     * Outcome read by seekTo: 0 ends the search at position, -2 and -1 replace the low or high
     * bound, -3 (as in NOT_FOUND) ends it at the current estimate, and other values are logged.
     */
    public final int type;
    public final long timeUs;
    public final long position;

    public SeekResult(int type, long timeUs, long position) {
      this.type = type;
      this.timeUs = timeUs;
      this.position = position;
    }
  }

  /** Performs the seek within a stream to find the target. */
  public interface TimestampSeeker {

    /**
     * Called by seekTo with the input skipped to the current estimate and its peek position reset;
     * targetTimestamp is the SeekRange searchPosition, already passed through the
     * TimestampConverter.
     */
    SeekResult seekTimestamp(SeekInput seekInput, long targetTimestamp);

    /** Called when the seeking has finished. */
    default void release() {}
  }


  public static final class IdentityConverter implements TimestampConverter {

    @Override
    public long convert(long timeUs) {
      return timeUs;
    }
  }

  /**
   * Byte span at or below which seekTo stops probing and settles on lowPosition; separate from the
   * long tolerance kept in SeekMapImpl.
   */
  public final int minSearchSpan;
  public final BinarySearchSeeker.SeekMapImpl seekMap;
  public final TimestampSeeker timestampSeeker;

  /**
   * Null until startSeek and set back to null whenever seekTo ends a search; seekTo fails its
   * precondition check if called while it is null.
   */
  public BinarySearchSeeker.SeekRange searchState;

  public BinarySearchSeeker(
      TimestampConverter timestampConverter,
      TimestampSeeker timestampSeeker,
      long durationUs,
      long inputLength,
      long inputDataStart,
      long inputDataEnd,
      long minimumSearchRange,
      int minimumSearchRange1) {
    this.timestampSeeker = timestampSeeker;
    this.minSearchSpan = minimumSearchRange1;
    this.seekMap =
        new BinarySearchSeeker.SeekMapImpl(
            timestampConverter,
            durationUs,
            inputLength,
            inputDataStart,
            inputDataEnd,
            minimumSearchRange);
  }

  /** Requests a seek to {@code position} unless the input is already there. */
  public static int setSeekTargetUs(SeekInput seekInput, long position, SeekTarget seekTarget) {
    // Returns 0 when the input is already at position and nothing is written, or 1 after storing
    // position in seekTarget for the caller to seek to.
    if (position == seekInput.getPosition()) {
      return 0;
    }
    seekTarget.position = position;
    return 1;
  }

  public final int seekTo(SeekInput seekInput, SeekTarget seekTarget) {
    while (true) {
      BinarySearchSeeker.SeekRange searchState = this.searchState;
      Preconditions2.checkNotNull(searchState);

      long lowPosition = searchState.lowPosition;
      long highPosition = searchState.highPosition;
      long estimatedPosition = searchState.estimatedPosition;
      // Example: with minSearchSpan 1000, bounds 40000 and 40800 end the search at 40000, and the
      // seeker is released before returning.
      if (highPosition - lowPosition <= minSearchSpan) {
        this.searchState = null;
        timestampSeeker.release();
        return setSeekTargetUs(seekInput, lowPosition, seekTarget);
      }
      long bytesToSkip = estimatedPosition - seekInput.getPosition();
      // Positions behind the input or more than 256 KiB ahead are reached by a new seek.
      if (bytesToSkip < 0L || bytesToSkip > 262144L) {
        return setSeekTargetUs(seekInput, estimatedPosition, seekTarget);
      }

      // The cast to int holds because the check above limits the skip to 262144 bytes; resetting
      // the peek position makes the seeker read from the new position.
      seekInput.skipFully((int) bytesToSkip);
      seekInput.resetPeekPosition();
      BinarySearchSeeker.SeekResult seekResult =
          timestampSeeker.seekTimestamp(seekInput, searchState.searchPosition);
      int result = seekResult.type;
      long resultTimeUs = seekResult.timeUs;
      long resultPosition = seekResult.position;
      switch (result) {
        case -3:
          this.searchState = null;
          timestampSeeker.release();
          return setSeekTargetUs(seekInput, estimatedPosition, seekTarget);
        case -2:
          // Raises the low bound to the result and re-interpolates between it and the unchanged
          // high bound before the next pass.
          searchState.lowTimeUs = resultTimeUs;
          searchState.lowPosition = resultPosition;
          searchState.estimatedPosition =
              SeekRange.interpolate(searchState.searchPosition, resultTimeUs, searchState.highTimeUs,
                  resultPosition, searchState.highPosition, searchState.tolerance);
          break;
        case -1:
          // Lowers the high bound to the result and re-interpolates from the unchanged low bound.
          searchState.highTimeUs = resultTimeUs;
          searchState.highPosition = resultPosition;
          searchState.estimatedPosition =
              SeekRange.interpolate(searchState.searchPosition, searchState.lowTimeUs, resultTimeUs,
                  searchState.lowPosition, resultPosition, searchState.tolerance);
          break;
        case 0:
          // Skips forward to the match when it is at most 256 KiB ahead, so the request below
          // returns 0; otherwise the caller is asked to seek there.
          long remainingBytes = resultPosition - seekInput.getPosition();
          if (remainingBytes >= 0L && remainingBytes <= 262144L) {
            seekInput.skipFully((int) remainingBytes);
          }
          this.searchState = null;
          timestampSeeker.release();
          return setSeekTargetUs(seekInput, resultPosition, seekTarget);
        // Logs and returns 0 without clearing searchState or releasing the seeker.
        default:
          Logger4.d("Invalid case");
          return 0;
      }
    }

  }

  public final void startSeek(long targetTimeUs) {
    // A repeated call for the same target keeps the current SeekRange and its narrowed bounds; a
    // new target restarts from time 0 to seekMap.dataSize and positions inputDataStart to
    // seekMap.pid.
    if (searchState == null || searchState.targetTimeUs != targetTimeUs) {
      searchState =
          new BinarySearchSeeker.SeekRange(
              targetTimeUs,
              seekMap.timestampConverter.convert(targetTimeUs),
              seekMap.dataSize,
              seekMap.inputDataStart,
              seekMap.pid,
              seekMap.roleflags);
    }
  }

  /**
   * Used to convert an extractor's input timestamp into the range in which it operates (e.g. time,
   * PTS, window/sample number)
   */
  public interface TimestampConverter {

    /** Converts timestamps in microseconds to a representation used internally. */
    long convert(long timeUs);
  }

  /** Stores the current state of the seeker. */
  public static final class SeekRange {
    public final long targetTimeUs;
    public final long searchPosition;
    public final long tolerance;
    public long lowTimeUs;
    public long lowPosition;
    public long highTimeUs;
    public long highPosition;
    public long estimatedPosition;

    /** Holds the current range in which the target lies. */
    public SeekRange(
            long targetTimeUs, long searchPosition,
            long inputLength, long inputDataStart, long inputDataEnd, long minimumSearchRange) {
      this.targetTimeUs = targetTimeUs;
      this.searchPosition = searchPosition;
      this.lowTimeUs = 0L;
      this.highTimeUs = inputLength;
      this.lowPosition = inputDataStart;
      this.highPosition = inputDataEnd;
      this.tolerance = minimumSearchRange;
      this.estimatedPosition =
              interpolate(
                      searchPosition,
                      lowTimeUs,
                      inputLength,
                      inputDataStart,
                      inputDataEnd,
                      minimumSearchRange);
    }

    /** Interpolate the position for seeking to the {@code targetTimeUs}. */
    public static long interpolate(
        long targetTimeUs,
        long lowTimeUs,
        long highTimeUs,
        long lowPosition,
        long highPosition,
        long tolerance) {
      // Interpolates only when both ranges span more than one unit; otherwise returns lowPosition,
      // for example with positions 100 and 101.
      if (lowPosition + 1L < highPosition && lowTimeUs + 1L < highTimeUs) {
        long offset =
            (long)
                ((targetTimeUs - lowTimeUs)
                    * ((float) (highPosition - lowPosition) / (highTimeUs - lowTimeUs)));
        // Example: target 500 in times 0 to 1000, positions 0 to 10000, tolerance 100 gives offset
        // 5000 and 5000 + 0 - 100 - 250 = 4650, within the bounds lowPosition and highPosition - 1
        // passed to clamp; the subtractions place the estimate earlier than straight
        // interpolation.
        return CrcTables.clamp(
            offset + lowPosition - tolerance - offset / 20L, lowPosition, highPosition - 1L);
      }
      return lowPosition;
    }
  }

  public static final class SeekMapImpl implements PlayerTimeline {

    public final TimestampConverter timestampConverter;
    public final long durationUs;
    public final long inputDataStart;
    /**
     * dataSize holds the inputLength argument, pid holds inputDataEnd and roleflags holds
     * minimumSearchRange, and startSeek reads them in that role.
     */
    public final long dataSize;
    public final long pid;

    public final long roleflags;


    public SeekMapImpl(
            TimestampConverter timestampConverter,
            long durationUs,
            long inputLength,
            long inputDataStart,
            long inputDataEnd,
            long minimumSearchRange) {
      this.timestampConverter = timestampConverter;
      this.durationUs = durationUs;
      this.inputDataStart = inputDataStart;
      this.dataSize = inputLength;
      this.pid = inputDataEnd;
      this.roleflags = minimumSearchRange;
    }

    @Override
    public PlayerTimeline.SeekPoints getSeekPoints(long timeUs) {
      // Interpolates once over the full range from 0 to dataSize without probing the stream, and
      // returns the same point as both seek points.
      long convertedTimeUs = timestampConverter.convert(timeUs);
      long highPosition = pid;
      long tolerance = roleflags;
      long approxBytePosition =
              SeekRange.interpolate(
                      convertedTimeUs,
                      0L,
                      dataSize,
                      inputDataStart,
                      highPosition,
                      tolerance);
      SeekPoint seekPoint = new SeekPoint(timeUs, approxBytePosition);

      return new PlayerTimeline.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public long getDurationUs() {
      return durationUs;
    }
  }
}
