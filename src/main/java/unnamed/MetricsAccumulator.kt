/*
 * Holds four Long values and an index that starts at -1, plus a helper that blends a new value
 * into a base value.
 */
package unnamed

class MetricsAccumulator {
    var firstValue: Long = 0L
    var secondValue: Long = 0L
    var thirdValue: Long = 0L
    var fourthValue: Long = 0L
    var index: Int = -1

    companion object {
        @JvmStatic
        fun blend(baseValue: Long, newValue: Long): Long {
            return when (newValue) {
                0L -> baseValue
                else -> (baseValue / 4) + (newValue / 4 * 3)
            }
        }
    }
}
