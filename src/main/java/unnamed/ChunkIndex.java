/*
 * A chunk table built from parallel arrays of sizes, byte offsets, durations and start times in
 * microseconds. The total duration comes from the last chunk. A seek maps a time to the chunk
 * found by a binary search on the start times, plus the following chunk when the time falls inside
 * a chunk. All four arrays must have the same length, and timesUs must be sorted for the search to
 * work.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements PlayerTimeline {
   public final int[] sizes;
   public final long[] offsets;
   public final long[] durationsUs;
   public final long[] timesUs;
   public final int length;
   public final long durationUs;

   public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
      super();
      this.sizes = sizes;
      this.offsets = offsets;
      this.durationsUs = durationsUs;
      this.timesUs = timesUs;
      int length = sizes.length;
      this.length = length;
      // Duration is the last chunk's start plus its length. For example, times [0, 1000, 2000] and
      // durations [1000, 1000, 500] give 2500. With no chunks it is 0.
      if (length > 0) {
         length += -1;
         this.durationUs = (durationsUs[length] + timesUs[length]);
      } else {
         this.durationUs = 0L;
      }
   }

   @Override
   public final PlayerTimeline.SeekPoints getSeekPoints(long timeUs) {
      int index = CrcTables.binarySearchFloor(this.timesUs, timeUs, true);
      long firstTimeUs = this.timesUs[index];
      SeekPosition firstSeekPoint = new SeekPosition(firstTimeUs, this.offsets[index]);
      // A second point is returned only when the found chunk starts before timeUs and is not the
      // last one. For example, index 1 at 1000 for a seek to 1500 pairs chunks 1 and 2; an exact
      // match gives the same point twice.
      if (firstTimeUs < timeUs && index != this.length - 1) {
         SeekPosition secondSeekPoint = new SeekPosition(this.timesUs[index + 1], this.offsets[index + 1]);
         return new PlayerTimeline.SeekPoints(firstSeekPoint, secondSeekPoint);
      } else {
         return new PlayerTimeline.SeekPoints(firstSeekPoint, firstSeekPoint);
      }
   }

   @Override
   public final boolean isSeekable() {
      return true;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }

   @Override
   public final String toString() {
      int count = this.length;
      String sizesText = Arrays.toString(this.sizes);
      String offsetsText = Arrays.toString(this.offsets);
      String timesText = Arrays.toString(this.timesUs);
      String durationsText = Arrays.toString(this.durationsUs);
      return "ChunkIndex(length=" + count + ", sizes=" + sizesText + ", offsets=" + offsetsText + ", timeUs=" + timesText + ", durationsUs=" + durationsText + ")";
   }
}
