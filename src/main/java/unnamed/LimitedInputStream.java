/*
 * Wraps a stream and, once mark is called, counts down the bytes left before reads report end of
 * stream; reset lifts the limit. Each read path first asks clampToRemaining how much it may take,
 * then subtracts what was actually read with consumeRemaining.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

/** Stream that stops reading at the read limit passed to {@link #mark(int)}. */
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no limit is set; any other value is the byte count still allowed.
     */
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(WrappedInputStream wrappedInputStream) {
        super(wrappedInputStream);
    }

    @Override
    public final int available() throws IOException {
        int i = this.remaining;
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
    }

    public final void consumeRemaining(long j) {
        int i = this.remaining;
        // A count of -1 (end of stream) leaves the remaining count unchanged.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (((long) i) - j);
        }
    }

    public final long clampToRemaining(long j) {
        int i = this.remaining;
        // At zero the limit is used up and -1 signals end of stream; with 5 left, a request for 8
        // is cut to 5.
        if (i == 0) {
            return -1;
        }
        if (i == Integer.MIN_VALUE || j <= ((long) i)) {
            return j;
        }
        return (long) i;
    }

    @Override
    public final synchronized void mark(int i) {
        super.mark(i);
        this.remaining = i;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int clampToRemaining = (int) clampToRemaining((long) i2);
        if (clampToRemaining == -1) {
            return -1;
        }
        int read = super.read(bArr, i, clampToRemaining);
        consumeRemaining((long) read);
        return read;
    }

    @Override
    public final int read() throws IOException {
        if (clampToRemaining(1) == -1) {
            return -1;
        }
        int read = super.read();
        consumeRemaining(1);
        return read;
    }

    @Override
    public final long skip(long j) throws IOException {
        long clampToRemaining = clampToRemaining(j);
        if (clampToRemaining == -1) {
            // Skipping at a used-up limit reports 0 bytes skipped rather than -1.
            return 0;
        }
        long skip = super.skip(clampToRemaining);
        consumeRemaining(skip);
        return skip;
    }
}
