/*
 * Index and range checks for list-like code, plus a key event flag test. Each check returns
 * quietly when its bounds hold; otherwise it reports through an error helper with a message built
 * from the offending values.
 */
package unnamed

import android.view.KeyEvent

object RangeChecks2
{
    @JvmStatic
    fun checkIndex(
        index: Int,
        size: Int,
    )
    {
        // Valid indices run from 0 until size. For size 3, index 3 fails, and a size of 0 rejects
        // every index.
        if (index >= 0 && index < size)
        {
            return
        }
        IndexErrors.indexOutOfBounds(
            PriceTextFormatter.format(
                index,
                size,
                "index: ",
                ", size: ",
            )
        )
    }

    @JvmStatic
    fun checkPositionIndex(
        index: Int,
        size: Int,
    )
    {
        // Unlike checkIndex, index may equal size, which is an end position. For size 3, index 3
        // passes and index 4 fails.
        if (index >= 0 && index <= size)
        {
            return
        }
        IndexErrors.indexOutOfBounds(
            PriceTextFormatter.format(
                index,
                size,
                "index: ",
                ", size: ",
            )
        )
    }

    @JvmStatic
    fun checkRange(
        fromIndex: Int,
        toIndex: Int,
        size: Int,
    )
    {
        // Bounds are checked before order. fromIndex 5 with toIndex 4 on size 3 is reported as a
        // range error, even though the order check would fail too.
        if (fromIndex < 0 || toIndex > size)
        {
            RangeErrors.rangeOutOfBounds(
                size,
                MessageFormatter.format(
                    fromIndex,
                    toIndex,
                    "fromIndex: ",
                    ", toIndex: ",
                    ", size: ",
                )
            )
            // If the range error helper returns normally, this return keeps the order check from
            // also running.
            return
        }
        // This is reached only when both ends lie within 0..size. Equal ends form an empty range
        // and pass.
        if (fromIndex > toIndex)
        {
            IllegalArgumentErrors.throwIllegal(
                PriceTextFormatter.format(
                    fromIndex,
                    toIndex,
                    "fromIndex: ",
                    " > toIndex: ",
                )
            )
        }
    }

    fun KeyEvent.isSoftKeyboardEvent(): Boolean
    {
        return flags and 2 == 2
    }
}
