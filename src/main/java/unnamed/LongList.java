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
     * Returns the value at the given index, or throws after building a report of an invalid index.
     */
    public final long get(int index) {
        // An out-of-range index throws, with a message naming the index and size.
        if ((index < 0) || (index >= size)) {
            StringBuilder builder =
                    RatingBundleFactory.buildMessage(index, "Invalid index ", ", size is ");
            SizeFormatter.appendSize(size, builder);
            throw new IndexOutOfBoundsException(builder.toString());
        }
        return values[index];
    }
}
