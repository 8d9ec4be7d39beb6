/*
 * Wraps a java.time.Instant with millisecond conversion, duration arithmetic and ISO parsing. When
 * the result would overflow, conversions and additions clamp to MIN_INSTANT or MAX_INSTANT, or to
 * Long bounds, instead of throwing. Comparison, equality, hashing and toString all delegate to the
 * wrapped instant.
 */
package unnamed

import java.time.DateTimeException
import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.Serializable

/**
 * A point in time backed by a [java.time.Instant], serialized with [InstantSerializer].
 */
@Serializable(with = InstantSerializer::class)
class SerializableInstant(val instant: Instant) : Comparable<SerializableInstant> {

    /**
     * toEpochMilli overflows for instants far from the epoch; the side of the epoch picks
     * Long.MAX_VALUE or Long.MIN_VALUE.
     */
    fun toEpochMilliseconds(): Long {
        return try {
            instant.toEpochMilli()
        } catch (e: ArithmeticException) {
            if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
        }
    }

    override fun compareTo(other: SerializableInstant): Int = instant.compareTo(other.instant)

    override fun toString(): String = instant.toString()

    /**
     * Seconds and nanos are subtracted separately and the Durations summed. 10s+100ns minus
     * 9s+900000000ns gives 1s plus -899999900ns, which is 100000100ns.
     */
    fun durationSince(other: SerializableInstant): Duration {
        return (instant.epochSecond - other.instant.epochSecond).toDuration(DurationUnit.SECONDS) +
                (instant.nano - other.instant.nano).toDuration(DurationUnit.NANOSECONDS)
    }

    override fun hashCode(): Int = instant.hashCode()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is SerializableInstant && instant == other.instant -> true
        else -> false
    }

    /**
     * toComponents splits the Duration into whole seconds and a nano part. Any overflow clamps by
     * the duration's sign, and zero can never overflow.
     */
    fun plusSeconds(duration: Duration): SerializableInstant = duration.toComponents { seconds, nanoseconds ->
        try {
            SerializableInstant(instant.plusSeconds(seconds).plusNanos(nanoseconds.toLong()))
        } catch (e: Exception) {
            if (e is ArithmeticException || e is DateTimeException) {
                if (duration.isPositive()) {
                    MAX_INSTANT
                } else {
                    MIN_INSTANT
                }
            } else {
                throw e
            }
        }
    }

    companion object {
        @JvmField
        val MIN_INSTANT = SerializableInstant(Instant.MIN)

        @JvmField
        val MAX_INSTANT = SerializableInstant(Instant.MAX)

        /**
         * Nanos are fixed at 0. An out-of-range value clamps by its sign, and epochSeconds 0
         * always succeeds.
         */
        fun fromEpochSeconds(epochSeconds: Long): SerializableInstant {
            return try {
                SerializableInstant(Instant.ofEpochSecond(epochSeconds, 0L))
            } catch (e: Exception) {
                if (e is ArithmeticException || e is DateTimeException) {
                    return if (epochSeconds > 0) {
                        MAX_INSTANT
                    } else {
                        MIN_INSTANT
                    }
                } else {
                    throw e
                }
            }
        }

        init {
            SerializableInstant(Instant.ofEpochSecond(-3217862419201L, 999_999_999))
            SerializableInstant(Instant.ofEpochSecond(3093527980800L, 0L))
        }

        /**
         * @throws DateTimeFormatException if the string cannot be parsed
         */
        fun parse(isoString: String): SerializableInstant {
            try {
                var s = isoString
                // The hyphens of a date part come before the T, so they are excluded by the
                // signIndex >= tIndex check. Only a sign in the time part counts as an offset;
                // "+05" there becomes "+05:00".
                val tIndex = s.indexOf('T', ignoreCase = true)
                if (tIndex != -1) {
                    // an offset after the time part that has no minutes gets ":00" appended
                    val signIndex = s.indexOfLast { it == '+' || it == '-' }
                    // An offset that already has a colon, or one written as Z with no sign, is
                    // left unchanged.
                    if (signIndex >= tIndex && s.indexOf(':', signIndex) == -1) {
                        s += ":00"
                    }
                }
                // OffsetDateTime.parse requires an offset. Any parse failure is rethrown as
                // DateTimeFormatException.
                val instant = SerializableInstant(OffsetDateTime.parse(s).toInstant())
                return instant
            } catch (e: DateTimeParseException) {
                throw DateTimeFormatException(e)
            }
        }
    }
}
