/*
 * A seek table interface plus three value types it passes around. PageWindow holds two indices and
 * two counts, SeekPoint holds an index with a non-negative time, and LoadFailure pairs an
 * IOException with an error code.
 */
package unnamed;

import java.io.IOException;

public interface SeekTable {
    public static final class PageWindow {
        public final int firstIndex;
        public final int lastIndex;
        public final int loadedCount;
        public final int totalCount;

        public PageWindow(int i, int i2, int i3, int i4) {
            this.firstIndex = i;
            this.lastIndex = i2;
            this.loadedCount = i3;
            this.totalCount = i4;
        }

        /**
         * With argument 1 this compares firstIndex with lastIndex; otherwise it compares
         * loadedCount with totalCount. The gap must exceed 1, so 5 and 3 give true while 5 and 4
         * give false.
         */
        public final boolean hasMore(int i) {
            int i2 = this.firstIndex;
            if (i == 1 ? i2 - this.lastIndex > 1 : this.loadedCount - this.totalCount > 1) {
                return true;
            }
            return false;
        }
    }

    public static final class SeekPoint {
        public final int index;
        public final long timeUs;

        public SeekPoint(int i, long j) {
            boolean z = true;
            // A negative time fails checkArgument, so timeUs is at least 0.
            if (j < 0) {
                z = false;
            }
            Preconditions2.checkArgument(z);
            this.index = i;
            this.timeUs = j;
        }
    }

    public static final class LoadFailure {
        public final IOException cause;
        public final int errorCode;

        public LoadFailure(IOException iOException, int i) {
            this.cause = iOException;
            this.errorCode = i;
        }
    }

    long getDurationUs(LoadFailure loadFailure);

    int getNextIndex(int i);

    SeekPoint getNextState(PageWindow pageWindow, LoadFailure loadFailure);
}
