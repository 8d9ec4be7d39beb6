package unnamed;

import java.util.Arrays;

/**
 * Growable list of primitive longs. Capacity starts at 32.
 */
public final class LongList {
    public int size = 0;
    public long[] values = new long[32];

    /**
     * Appends the given value to the end of the list.
     *
     * @param value value to add
     */
    public final void add(long value) {
        if (size == values.length) {
            // Capacity doubles when full: 32, then 64, then 128.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    /**
     * Returns the value at the given index, or 0 after reporting an invalid index.
     */
    public final long get(int index) {
        // An out-of-range index returns 0, which looks the same as a stored 0.
        if ((index < 0) || (index >= size)) {
            StringBuilder builder =
                    RatingBundleFactory.buildMessage(index, "Invalid index ", ", size is ");
            SizeFormatter.appendSize(size, builder);
            return 0L;
        }
        return values[index];
    }
}
