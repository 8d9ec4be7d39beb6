/*
 * Two scrolling decisions sit behind an interface: which positions to prefetch ahead, and how far
 * a delta may move. The companion's default picks one candidate position and clamps the delta.
 */
package unnamed

import java.util.ArrayList

interface SeekStrategy {
    fun findForwardPrefetchItems(
        firstVisibleItem: Int,
        minVisibleItems: Int,
        layoutInfo: IntListView,
    ): IntArrayList

    fun clampDelta(
        currentBehaviors: ArrayList<MeasuredItem>,
        index: Int,
        currentDirection: Int,
        delta: Int,
        height: Int,
    ): Int

    companion object {
        val Defaults: SeekStrategy = object : SeekStrategy {
            override fun findForwardPrefetchItems(
                firstVisibleItem: Int,
                minVisibleItems: Int,
                layoutInfo: IntListView,
            ): IntArrayList {
                // Any other case returns the empty list, namely minVisibleItems below
                // firstVisibleItem or an empty list.
                if (minVisibleItems - firstVisibleItem >= 0 && layoutInfo.size != 0) {
                    // Last entry of the leading run that does not go past firstVisibleItem
                    var candidate = -1
                    // Example: entries [2, 5, 9] with firstVisibleItem 6 give candidate 5, and the
                    // loop stops at 9. If the first entry already exceeds firstVisibleItem,
                    // candidate stays -1.
                    for (position in 0 until layoutInfo.size) {
                        if (layoutInfo.get(position) > firstVisibleItem) break
                        candidate = layoutInfo.get(position)
                    }
                    if (candidate == -1) {
                        return IntVectorFactory.EMPTY
                    }
                    return IntArrayList(1).apply { add(candidate) }
                }
                return IntVectorFactory.EMPTY
            }

            override fun clampDelta(
                currentBehaviors: ArrayList<MeasuredItem>,
                index: Int,
                currentDirection: Int,
                delta: Int,
                height: Int,
            ): Int {
                // The reference is the first measured item whose index differs from the one given.
                val behavior = currentBehaviors.firstOrNull { it.index != index }
                val currentIntrinsicPlacement = if (behavior != null) {
                    // The packed offset holds x in the high and y in the low 32 bits
                    val value = behavior.offsetAt(0)
                    (if (behavior.isVertical()) value and 0xFFFFFFFFL else value shr 32).toInt()
                } else {
                    // Int.MIN_VALUE marks that there is no other item, and it disables the upper
                    // clamp below.
                    Int.MIN_VALUE
                }

                // The delta is floored at -height. For example, with height 100, a delta of -150
                // becomes -100 and a delta of 30 stays 30.
                val direction = if (delta == Int.MIN_VALUE) -height else delta.coerceAtLeast(-height)
                // There is also a ceiling at the placement minus currentDirection. For example,
                // placement 50, currentDirection 10 and direction 60 give 40.
                return if (currentIntrinsicPlacement != Int.MIN_VALUE) {
                    (direction).coerceAtMost(currentIntrinsicPlacement - currentDirection)
                } else {
                    direction
                }
            }
        }
    }
}
