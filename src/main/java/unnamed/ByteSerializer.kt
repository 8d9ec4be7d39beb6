/*
 * Serializes Byte values by handing them straight to the encoder's and decoder's byte primitives,
 * with no conversion or range check in between.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteSerializer : KSerializer<Byte> {
    /**
     * The descriptor names the type "kotlin.Byte" with the BYTE kind.
     */
    override val descriptor: SerialDescriptor = DurationDescriptor("kotlin.Byte", ContextualKind.BYTE)

    override fun deserialize(decoder: Decoder): Byte {
        return decoder.decodeByte()
    }

    override fun serialize(encoder: Encoder, value: Byte) {
        encoder.encodeByte(value)
    }
}
