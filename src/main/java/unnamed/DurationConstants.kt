/*
 * Holds three duration objects whose values are copied from TimeConstants when each object is
 * created. The large and medium objects hold one value each, and the small object copies the same
 * small value into all three of its fields.
 */
package unnamed

object DurationConstants {
    val durationLarge = LargeDuration()

    class LargeDuration {
        val value: Long

        init {
            val i = TimeConstants.index
            value = TimeConstants.largeValue
        }
    }

    val durationMedium = MediumDuration()

    class MediumDuration {
        val value: Long

        init {
            val i = TimeConstants.index
            value = TimeConstants.mediumValue
        }
    }

    val durationSmall = SmallDuration()

    class SmallDuration {
        val first: Long
        val second: Long
        val third: Long

        init {
            val i = TimeConstants.index
            first = TimeConstants.smallValue
            second = first
            third = second
        }
    }
}
