/*
 * Serializes ULong as an inline signed Long by reinterpreting its bits, so values above
 * Long.MAX_VALUE are written as negatives and read back unchanged.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object ULongSerializer : KSerializer<ULong> {
    public override val descriptor: SerialDescriptor =
        InlineDescriptors.inlinePrimitiveDescriptor("kotlin.ULong", LongSerializer)

    override fun deserialize(decoder: Decoder): ULong {
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }

    override fun serialize(encoder: Encoder, value: ULong) {
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }
}
