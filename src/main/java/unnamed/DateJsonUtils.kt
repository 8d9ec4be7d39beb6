/*
 * Groups unrelated helpers. get returns the current value of FlagSource's supplier. The companion
 * keeps four composable content holders, each with a fixed key. It also converts between wrapped
 * java.time values and a kotlinx TimeZone, picks the text direction at an offset, and parses JSON
 * text into a JsonNode. parseString builds on parseTree: it rejects trailing content and turns
 * reader errors into JSON-specific exceptions.
 */
package unnamed

import java.io.IOException
import java.io.StringReader
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import kotlinx.datetime.TimeZone

class DateJsonUtils : ValueSupplier {

    override fun get(): Any? {
        val flags = FlagRegistry.flags
        // Returns the value held by FlagSource's supplier.
        return FlagSource.supplier.get().value()
    }

    companion object {
        @JvmField
        val firstContent = ComposableLambdaHolder(-834362185, false, FirstComposableContent(0))

        @JvmField
        val secondContent = ComposableLambdaHolder(-2103032264, false, SecondComposableContent(0))

        @JvmField
        val thirdContent = ComposableLambdaHolder(-1405915722, false, ThirdComposableContent())

        @JvmField
        val fourthContent = ComposableLambdaHolder(1906058197, false, FourthComposableContent(0))

        /**
         * Converts a date to the [Instant] at the start of that day in [timeZone].
         */
        @JvmStatic
        fun atStartOfDayInstant(date: LocalDateValue, timeZone: TimeZone): InstantValue {
            // The start of the day is the earliest valid time of that date in the zone, so it can
            // be later than midnight when a daylight-saving gap falls there.
            val instant: Instant = date.value.atStartOfDay(timeZone.id).toInstant()
            return InstantValue(instant)
        }

        /**
         * Uses the bidi run direction when [offset] shares a line with a neighbouring offset,
         * otherwise the paragraph direction.
         */
        @JvmStatic
        fun directionForOffset(layout: TextLayoutData, offset: Int): ResolvedDirection {
            val input = layout.input
            val paragraphs = layout.paragraphs
            // Empty text always uses the paragraph direction.
            if (input.annotatedText.text.length != 0) {
                val line = paragraphs.lineForOffset(offset)
                if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) ||
                    offset != input.annotatedText.text.length && line == paragraphs.lineForOffset(offset + 1)
                ) {
                    return layout.bidiRunDirection(offset)
                }
            }
            return layout.paragraphDirection(offset)
        }

        /**
         * Parses one JSON value from [reader], temporarily relaxing legacy strict mode.
         */
        @JvmStatic
        fun parseTree(reader: JsonTextReader): JsonNode {
            // The original strictness is saved so the finally block can restore it, even when
            // parsing fails.
            val strictness = reader.strictness
            if (strictness == ParseStrictness.LEGACY_STRICT) {
                reader.strictness = ParseStrictness.LENIENT
            }
            try {
                return JsonStreams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParsingException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParsingException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.updateStrictness(strictness)
            }
        }

        @JvmStatic
        fun parseString(json: String): JsonNode {
            val reader = StringReader(json)
            try {
                val jsonReader = JsonTextReader(reader)
                val element = parseTree(jsonReader)
                // Leftover tokens make the parse fail, so "1 2" is rejected, except when the
                // parsed value is JSON null.
                if (element !is JsonNullNode && jsonReader.peekToken() != JsonTokenType.END_DOCUMENT) {
                    throw JsonSyntaxError("Did not consume the entire document.")
                }
                return element
            } catch (e: MalformedJsonError) {
                throw JsonSyntaxError(e)
            } catch (e: IOException) {
                throw JsonIoError(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxError(e)
            }
        }

        @JvmStatic
        fun toInstant(dateTime: LocalDateTimeValue, timeZone: TimeZone): InstantValue {
            // Local times that fall into a zone gap or overlap are resolved by ZonedDateTime's
            // rules.
            val instant: Instant = dateTime.value.atZone(timeZone.id).toInstant()
            return InstantValue(instant)
        }

        @JvmStatic
        fun toLocalDateTime(instant: InstantValue, timeZone: TimeZone): LocalDateTimeValue {
            try {
                // Instants outside LocalDateTime's range throw DateTimeException, which is
                // rethrown as DateTimeRangeException.
                val time = LocalDateTime.ofInstant(instant.value, timeZone.id)
                return LocalDateTimeValue(time)
            } catch (e: DateTimeException) {
                throw DateTimeRangeException(e)
            }
        }
    }
}
