/*
 * Hands a Long straight to the encoder's encodeLong and reads it back with decodeLong, describing
 * it with a descriptor named kotlin.Long of ContextualKind.LongKind.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Represents [Long] as signed 64-bit (eight-byte) number.
 * See [Encoder.encodeLong].
 */
object LongValueSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor = DurationDescriptor("kotlin.Long", ContextualKind.LongKind)
    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)
    override fun deserialize(decoder: Decoder): Long = decoder.decodeLong()
}
