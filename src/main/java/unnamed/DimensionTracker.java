/*
 * Tracks a start and end pair whose sides swap in right-to-left mode. updateRange keeps the raw
 * values, marks an update pending, and writes each side that is not Integer.MIN_VALUE; for example
 * in RTL, updateRange(4, MIN_VALUE) sets end to 4 and leaves start unchanged.
 */
package unnamed;

public final class DimensionTracker {
    public boolean hasPending;
    public boolean isRtl;
    public int startOffset = 0;
    public int endOffset = 0;
    public int rawStart = 0;
    public int rawEnd = 0;
    public int start = 0;
    public int end = 0;

    public final void updateRange(int i, int i2) {
        this.rawStart = i;
        this.rawEnd = i2;
        this.hasPending = true;
        if (!this.isRtl) {
            if (i != Integer.MIN_VALUE) {
                this.start = i;
            }
            if (i2 != Integer.MIN_VALUE) {
                this.end = i2;
                return;
            }
            return;
        }
        if (i2 != Integer.MIN_VALUE) {
            this.start = i2;
        }
        if (i != Integer.MIN_VALUE) {
            this.end = i;
        }
    }
}
