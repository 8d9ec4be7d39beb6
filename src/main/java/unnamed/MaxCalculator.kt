/*
 * Folds the array with max, starting from initialMax. For example, maxOf([3, 9], 5) gives 9, and
 * an empty array gives initialMax.
 */
package unnamed

import kotlin.math.max

open class MaxCalculator : MaxCalculatorBase() {
    companion object {
        @JvmStatic
        fun maxOf(others: IntArray, initialMax: Int): Int {
            return others.fold(initialMax, ::max)
        }
    }
}
