/*
 * ByteArrayOutputStream whose backing array comes from a p02 pool and goes back to it:
 * pool.a(size) supplies an array, and pool.b takes one back. When it must grow, it takes a pooled
 * array twice the needed size, copies the data and releases the old array. close and finalize
 * return the current array to the pool.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final p02 pool;

    public PooledByteArrayOutputStream(p02 pool, int initialSize) {
        this.pool = pool;
        // At least 256 bytes are always requested, so an initial size of 10 asks for 256.
        this.buf = pool.a(Math.max(initialSize, 256));
    }

    @Override
    public final synchronized void write(int b) {
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(byte[] b, int off, int len) {
        ensureCapacity(len);
        super.write(b, off, len);
    }

    @Override
    public final void close() throws IOException {
        this.pool.b(this.buf);
        // After close, buf is null, so a later write fails in ensureCapacity when it reads
        // buf.length.
        this.buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        this.pool.b(this.buf);
    }

    public final void ensureCapacity(int minCapacity) {
        if (this.count + minCapacity <= this.buf.length) {
            return;
        }
        p02 pool = this.pool;
        // With count 300 and 100 more bytes to write, 400 are needed and 800 are requested. The
        // first count bytes are copied before the old array goes back to the pool.
        byte[] buf = pool.a((this.count + minCapacity) * 2);
        System.arraycopy(this.buf, 0, buf, 0, this.count);
        pool.b(this.buf);
        this.buf = buf;
    }
}
