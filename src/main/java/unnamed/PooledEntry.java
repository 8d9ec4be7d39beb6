/*
 * A pooled entry that resets its flags and delegate when recycled and returns itself to its
 * decoder's item array under the decoder's lock. If the decoder's available collection is not
 * empty, it wakes one thread waiting on that lock.
 */
package unnamed;

public final class PooledEntry extends OffsetTimeline {
    public final ByteBufferDecoder2 pool;

    public PooledEntry(ByteBufferDecoder2 decoder) {
        super();
        this.pool = decoder;
    }

    @Override
    public final void recycle() {
        PooledDecoder decoder = this.pool;
        synchronized (decoder.lock) {
            this.flags = 0;
            this.delegate = null;
            int i = decoder.count;
            decoder.items[i] = this;
            decoder.count = i + 1;
            if (!decoder.available.isEmpty() && decoder.count > 0) {
                decoder.lock.notify();
            }
        }
    }
}
