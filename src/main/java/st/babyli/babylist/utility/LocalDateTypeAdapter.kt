/*
 * Converts between dates and JSON epoch-millisecond numbers. On write, the date's string form is
 * parsed into an instant. On read, a long is turned back into a date-time in the system zone.
 */
package st.babyli.babylist.utility

import android.annotation.SuppressLint
import java.lang.reflect.Type
import java.util.Objects
import unnamed.DateSelection
import unnamed.DateTimeHolder
import unnamed.DeserializationContext
import unnamed.JsonElement2
import unnamed.JsonPrimitiveValue
import unnamed.ObjectDeserializer
import unnamed.SerializationContext
import unnamed.ValueConverterFactory
import unnamed.parseInstant
import unnamed.toSystemZoneDateTime

class LocalDateTypeAdapter : ValueConverterFactory<DateSelection>, ObjectDeserializer {
    @SuppressLint("NewApi")
    override fun createConverter(date: DateSelection, typeOfSrc: Type, context: SerializationContext): JsonPrimitiveValue {
        // An unparseable string gives null and is written as 0, so it reads back as the epoch
        // instant.
        val instant = (DateTimeHolder.parseInstant(date.toString()))
        return JsonPrimitiveValue(instant?.toEpochMilliseconds() ?: 0L)
    }

    @SuppressLint("NewApi")
    override fun deserialize(
        json: JsonElement2,
        typeOfT: Type,
        context: DeserializationContext
    ): Any {
        // The millisecond count is taken as a zone-free instant, and only then converted to the
        // system zone.
        return DateTimeHolder(
            Objects.requireNonNull(
                java.time.Instant.ofEpochMilli(
                    json.asLong
                )
            )
        ).toSystemZoneDateTime()
    }
}
