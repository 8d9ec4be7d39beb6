/*
 * Wraps a SeekInput so that getPosition, getPeekPosition and getLength are reported relative to a
 * fixed offset. Every read, peek, skip and peek-advance goes straight to the wrapped input with
 * its counts and targets unchanged. Moving through this wrapper therefore moves the wrapped input
 * by the same amount.
 */
package unnamed;

public final class OffsetExtractorInput implements SeekInput {
    public final SeekInput input;
    public final long offset;

    public OffsetExtractorInput(SeekInput input, long offset) {
        this.input = input;
        // The wrapped input must already be at or past the offset, or checkArgument fails, so
        // getPosition starts non-negative; a position of 100 with offset 40 reports 60.
        Preconditions2.checkArgument(input.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public final boolean readFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return this.input.readFullyOptional(target, offset, length, allowEndOfInput);
    }

    @Override
    public final void resetPeekPosition() {
        this.input.resetPeekPosition();
    }

    @Override
    public final boolean peekFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput) {
        return this.input.peekFullyOptional(target, offset, length, allowEndOfInput);
    }

    @Override
    public final long getPeekPosition() {
        // A peek position of 130 with offset 40 reports 90.
        return this.input.getPeekPosition() - this.offset;
    }

    @Override
    public final long getLength() {
        // A wrapped length of 1000 with offset 40 reports 960; the subtraction is applied to
        // whatever value the wrapped input returns.
        return this.input.getLength() - this.offset;
    }

    @Override
    public final long getPosition() {
        return this.input.getPosition() - this.offset;
    }

    @Override
    public final void skipFully(int length) {
        // Lengths and byte counts are passed through as is; only the reported positions and length
        // are shifted.
        this.input.skipFully(length);
    }

    @Override
    public final int skip(int length) {
        return this.input.skip(length);
    }

    @Override
    public final int peek(byte[] target, int offset, int length) {
        return this.input.peek(target, offset, length);
    }

    @Override
    public final void advancePeekPosition(int length) {
        this.input.advancePeekPosition(length);
    }

    @Override
    public final void peekFully(byte[] target, int offset, int length) {
        this.input.peekFully(target, offset, length);
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        return this.input.read(target, offset, length);
    }

    @Override
    public final void readFully(byte[] target, int offset, int length) {
        this.input.readFully(target, offset, length);
    }
}
