/*
 * Serializes UtcOffset as a string: it writes the value's toString form and reads the text back
 * with ZoneOffset.of, wrapping the parsed offset.
 */
package unnamed

import java.time.DateTimeException
import java.time.ZoneOffset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UtcOffsetSerializer : KSerializer<UtcOffset> {
    override val descriptor: SerialDescriptor = DescriptorFactory2.createDescriptor(
        serialName = "UtcOffset",
        kind = ContextualKind.STRING
    )

    override fun serialize(encoder: Encoder, value: UtcOffset) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): UtcOffset {
        val value = decoder.decodeString()
        try {
            val zoneOffset = ZoneOffset.of(value)
            return UtcOffset(zoneOffset)
        } catch (e: DateTimeException) {
            throw FormatException(e)
        }
    }
}
