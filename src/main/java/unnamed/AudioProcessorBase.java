/*
 * Base class for sample processors that keeps a pending and an active pair of input and output
 * formats, plus a reusable direct output buffer. configureInput asks the subclass's configure for
 * the output format and stores both formats as pending. They take effect only at flush, which also
 * discards output and clears the end-of-stream flag. reset also drops the buffer and returns every
 * format to NOT_SET. Subclasses fill output through replaceOutputBuffer and react through the
 * onFlush, onReset and onEndOfStream hooks.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AudioProcessorBase implements SampleProcessor {
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public boolean inputEnded;

    public AudioProcessorBase() {
        ByteBuffer empty = EMPTY_BUFFER;
        this.buffer = empty;
        this.outputBuffer = empty;
        StreamFormat notSet = StreamFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
    }

    public abstract StreamFormat configure(StreamFormat format) throws UnsupportedFormatException;

    public void onFlush() {
    }

    public void onReset() {
    }

    @Override
    public boolean isActive() {
        // Active means the last configure returned a real format, so a subclass returns NOT_SET to
        // be bypassed.
        return this.pendingOutputFormat != StreamFormat.NOT_SET;
    }

    @Override
    public final StreamFormat configureInput(StreamFormat format) throws UnsupportedFormatException {
        this.pendingInputFormat = format;
        this.pendingOutputFormat = this.configure(format);
        // An inactive processor reports NOT_SET to the caller, even though pendingInputFormat
        // still records the input.
        return this.isActive() ? this.pendingOutputFormat : StreamFormat.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        this.onEndOfStream();
    }

    public void onEndOfStream() {
    }

    @Override
    public ByteBuffer getOutput() {
        // Output is handed out once: the field goes back to the empty buffer, so a second call
        // returns nothing until new output is written.
        ByteBuffer output = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return output;
    }

    @Override
    public boolean isEnded() {
        // Ended needs both the end of input and all output taken through getOutput.
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        this.onFlush();
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush sees the pending formats promoted before reset clears them
        // all.
        this.flush();
        this.buffer = EMPTY_BUFFER;
        StreamFormat notSet = StreamFormat.NOT_SET;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.onReset();
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        // The backing buffer only grows. A size within the current capacity clears and reuses it,
        // and after clear() the limit is the full capacity, not size; for example, capacity 4096
        // and size 1024 returns limit 4096.
        if (this.buffer.capacity() < size) {
            // New buffers are direct and use native byte order.
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            this.buffer.clear();
        }

        return this.outputBuffer = this.buffer;
    }
}
