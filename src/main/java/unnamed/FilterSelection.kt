/*
 * Filter selections that each format to a string, returning null where a selection has no
 * formatted form.
 */
package unnamed

import kotlin.math.roundToInt

sealed interface FilterSelection {

    fun format(): String?

    data class Bool(val value: Boolean) : FilterSelection {
        override fun format(): String = value.toString()
    }

    data class MultiSelect(val values: List<String>) : FilterSelection {
        /**
         * An empty list gives null; ["a","b"] gives "a:b".
         */
        override fun format(): String? = values.joinToString(":").takeIf { values.isNotEmpty() }
    }

    data class Rating(val value: String, val max: String) : FilterSelection {
        override fun format(): String = "$value:$max"
    }

    data class NumericRange(val start: Float, val endInclusive: Float) : FilterSelection {
        override fun format(): String? {
            val formattedString = "${start.roundToInt()}:${endInclusive.roundToInt()}"
            // Both ends are rounded, but the result is null unless the end is positive and above
            // the start: 1.6 to 9.4 gives "2:9", while 5 to 5 gives null.
            return if (endInclusive > 0f && endInclusive > start) formattedString else null
        }

        fun normalized(): ClosedFloatingPointRange<Float> =
            if (start > endInclusive) endInclusive..start else start..endInclusive
    }
}
