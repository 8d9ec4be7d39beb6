/*
 * Thread-safe FIFO of values tagged with timestamps, kept in two parallel circular arrays that
 * start at head and hold size entries. push appends at the tail, first discarding the whole queue
 * if the new timestamp does not increase, and doubles capacity when full. drainUntil pops entries
 * up to a target timestamp and returns the last value popped. grow and removeFirst are not
 * synchronized; inside this class they are only called from synchronized methods.
 */
package unnamed;

import java.util.Arrays;

public final class TimestampedRingBuffer<V> {
    public int size;
    public int head;
    public long[] timestamps = new long[10];
    public V[] chunks = (V[]) new Object[10];

    public final synchronized void push(Object value, long timestamp) {
        V[] currentChunks;
        if (size > 0) {
            currentChunks = this.chunks;
            // A timestamp not newer than the last queued one discards the whole queue
            if (timestamp <= this.timestamps[((head + size) - 1) % currentChunks.length]) {
                clear();
            }
        }
        grow();
        int tail = (head + size) % this.chunks.length;
        this.timestamps[tail] = timestamp;
        this.chunks[tail] = (V) value;
        size++;
    }

    public final synchronized void clear() {
        head = 0;
        this.size = 0;
        // Only chunks are nulled so the values can be collected; old timestamps stay in place but
        // are overwritten before they are read again.
        Arrays.fill(this.chunks, null);
    }

    public final void grow() {
        V[] oldChunks = this.chunks;
        int oldCapacity = oldChunks.length;
        if (this.size < oldCapacity) {
            return;
        }
        // Example: at capacity 10 with head 7, slots 7 to 9 are copied to 0 to 2, slots 0 to 6 are
        // copied to 3 to 9, and head resets to 0.
        int newCapacity = oldCapacity * 2;
        long[] newTimestamps = new long[newCapacity];
        Object[] newChunks = new Object[newCapacity];
        int partCount = oldCapacity - this.head;
        System.arraycopy(this.timestamps, this.head, newTimestamps, 0, partCount);
        System.arraycopy(this.chunks, this.head, newChunks, 0, partCount);
        if (this.head > 0) {
            System.arraycopy(this.timestamps, 0, newTimestamps, partCount, this.head);
            System.arraycopy(this.chunks, 0, newChunks, partCount, this.head);
        }
        this.timestamps = newTimestamps;
        this.chunks = (V[]) newChunks;
        this.head = 0;
    }

    public final synchronized V drainUntil(long timestamp, boolean canRemoveLaggedValues) {
        Object lastRemoved = null;
        long lastGap = Long.MAX_VALUE;
        while (size > 0) {
            long deltaTicks = timestamp - timestamps[head];
            // Entries at or before the target are always removed. When canRemoveLaggedValues is
            // false, at most one entry after the target can also go. With target 100 and
            // timestamps 90, 105, 120: 90 is removed (lastGap 10), then 105 is removed because 5 <
            // 10, which sets lastGap to -5. 120 then stops the loop, and the value stored with 105
            // is returned.
            if (deltaTicks >= 0L || (!canRemoveLaggedValues && -deltaTicks < lastGap)) {
                lastGap = deltaTicks;
                lastRemoved = removeFirst();
            } else {
                break;
            }
        }
        return (V) lastRemoved;
    }

    public final V removeFirst() {
        // Callers must only call this when at least one entry is queued.
        Preconditions2.checkState(size > 0);
        int indexToRemove = (head + 0) % chunks.length;
        V value = chunks[indexToRemove];
        chunks[indexToRemove] = null;
        head = (head + 1) % chunks.length;
        size--;
        return value;
    }
}
