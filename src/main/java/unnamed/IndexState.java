/*
 * Mutable holder with no behaviour: offsets starts null, count and index start at zero, entries
 * starts empty, and the other fields keep Java defaults.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexState {
  public int[] offsets;
  public int count;
  public int index;
  public final ArrayList entries;
  public int frameOffset;
  public int frameLength;
  public int width;
  public int height;
  public int depth;
  public OutputFormat outputFormat;
  public boolean complete;

  public IndexState() {
      this.offsets = null;
      this.count = 0;
      this.index = 0;
      this.entries = new ArrayList();
  }
}
