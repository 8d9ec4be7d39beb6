/*
 * Wraps an OutputStream and records to a metric recorder how many bytes pass through it, updating
 * the running total after each successful write. Closing records the byte count, if any bytes were
 * written, and the timer's elapsed time as the completed time, then closes the inner stream. Every
 * IOException from the inner stream is passed with the timer and recorder to
 * ReflectionErrors.propagateState and then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class MeteredOutputStream extends OutputStream {
    public final OutputStream outputStream;
    public final MetricRecorder metricBuilder;
    public final Timestamp timer;
    /**
     * -1 means nothing has been written yet; close uses it to leave the byte count unset for a
     * stream that never received data.
     */
    public long bytesWritten = -1;

    public MeteredOutputStream(OutputStream outputStream, MetricRecorder networkRequestMetricBuilder, Timestamp timer) {
        this.outputStream = outputStream;
        this.metricBuilder = networkRequestMetricBuilder;
        this.timer = timer;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        long j = this.bytesWritten;
        MetricRecorder networkRequestMetricBuilder = this.metricBuilder;
        if (j != -1) {
            networkRequestMetricBuilder.setBytesWritten(j);
        }
        Timestamp timer = this.timer;
        // The completed time is stored before the inner close, so it is recorded even if that
        // close fails.
        long elapsed = timer.getElapsed();
        ProtoMessage.Builder builder = networkRequestMetricBuilder.builder;
        builder.copyOnWrite();
        NetworkMetricRecord.setCompletedTime((NetworkMetricRecord) builder.instance, elapsed);
        try {
            this.outputStream.close();
        } catch (IOException e) {
            ReflectionErrors.propagateState(timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        try {
            this.outputStream.flush();
        } catch (IOException e) {
            ReflectionErrors.propagateState(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        MetricRecorder networkRequestMetricBuilder = this.metricBuilder;
        try {
            this.outputStream.write(i);
            // The sentinel counts as 0, so the first single byte gives a total of 1.
            long j = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + 1;
            this.bytesWritten = j;
            networkRequestMetricBuilder.setBytesWritten(j);
        } catch (IOException e) {
            ReflectionErrors.propagateState(this.timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        MetricRecorder networkRequestMetricBuilder = this.metricBuilder;
        try {
            this.outputStream.write(bArr);
            // Counting happens only after the inner write returns, so a failed write leaves the
            // total unchanged. Writing 10 bytes and then 1 moves the total from -1 to 10 to 11.
            long length = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + bArr.length;
            this.bytesWritten = length;
            networkRequestMetricBuilder.setBytesWritten(length);
        } catch (IOException e) {
            ReflectionErrors.propagateState(this.timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        MetricRecorder networkRequestMetricBuilder = this.metricBuilder;
        try {
            this.outputStream.write(bArr, i, i2);
            // Adds i2, the requested length, not the array length; writing offset 2, length 3 of
            // an 8-byte array adds 3.
            long j = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + i2;
            this.bytesWritten = j;
            networkRequestMetricBuilder.setBytesWritten(j);
        } catch (IOException e) {
            ReflectionErrors.propagateState(this.timer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw e;
        }
    }
}
