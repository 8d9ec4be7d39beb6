/*
 * Serializes LocalDateTimeValue as one string primitive. Encoding writes value.toString() and
 * decoding passes the string to LocalDateTimeValue.parse, so a round trip works only while parse
 * accepts what toString produces.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer : KSerializer<LocalDateTimeValue> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTimeValue {
        val dateTimeString = decoder.decodeString()
        return LocalDateTimeValue.parse(dateTimeString)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTimeValue) {
        encoder.encodeString(value.toString())
    }
}
