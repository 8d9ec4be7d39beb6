package unnamed;

import android.util.Pair;

/** A seek map that interpolates between reference times and positions. */
public final class SeekMap implements SeekMapSource {

  /**
   * timesUs and valuesUs are parallel: index i in both is one reference point. Lookups use a floor
   * binary search, so each array is expected in ascending order.
   */
  public final long[] timesUs;
  public final long[] valuesUs;
  public final long durationUs;

  /**
   * Constructs a SeekMap from sample time and corresponding sample position arrays. The arrays
   * must be of equal length.
   *
   * @param durationUs The duration of the provided data in microseconds, or
   *     -9223372036854775807 if unknown.
   * @param timesUs An array of sample times in microseconds.
   * @param valuesUs An array of corresponding sample positions.
   */
  public SeekMap(long durationUs, long[] timesUs, long[] valuesUs) {
    this.timesUs = timesUs;
    this.valuesUs = valuesUs;
    // An unknown duration is taken from the last value entry. Empty arrays throw
    // ArrayIndexOutOfBoundsException here.
    this.durationUs =
        durationUs == -9223372036854775807L ? CrcTables.toMicros(valuesUs[valuesUs.length - 1]) : durationUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getStartTimeUs() {
    return -1;
  }

  @Override
  public long getTimeUs(long startTimeUs) {
    return CrcTables.toMicros(interpolate(startTimeUs, timesUs, valuesUs).second);
  }

  @Override
  public SeekMapping.SeekPoints getSeekPoints(long bytePosition) {
    // The position is clamped to [0, durationUs] before mapping, so out-of-range requests land on
    // an end point.
    Pair<Long, Long> positionTimeUsEs =
        interpolate(
            CrcTables.fromMicros(CrcTables.clamp(bytePosition, 0L, durationUs)), valuesUs, timesUs);
    SeekPoint seekPoint =
        new SeekPoint(CrcTables.toMicros(positionTimeUsEs.first), positionTimeUsEs.second);
    // The same point serves as both the before and the after seek point.
    return new SeekMapping.SeekPoints(seekPoint, seekPoint);
  }

  public static Pair<Long, Long> interpolate(long input, long[] inputSamples,
                                             long[] outputSamples) {
    int floorIndex = CrcTables.binarySearchFloor(inputSamples, input, true);
    long inputFloor = inputSamples[floorIndex];
    long outputFloor = outputSamples[floorIndex];
    // At or past the last sample there is no extrapolation: the last pair is returned, and the
    // input is not echoed back.
    if (floorIndex == inputSamples.length - 1) {
      return Pair.create(inputFloor, outputFloor);
    } else {
      long inputCeiling = inputSamples[floorIndex + 1];
      long outputCeiling = outputSamples[floorIndex + 1];
      // Equal neighbouring inputs give ratio 0, which avoids dividing by zero.
      double ratio = inputCeiling == inputFloor ? 0.0
          : (input - (double) inputFloor) / (inputCeiling - inputFloor);
      // Example: inputs 100 and 200, outputs 1000 and 3000, input 150 → ratio 0.5 → 2000. The cast
      // truncates toward zero.
      long interpolatedOutput = (long) (ratio * (outputCeiling - outputFloor)) + outputFloor;
      return Pair.create(input, interpolatedOutput);
    }
  }
}
