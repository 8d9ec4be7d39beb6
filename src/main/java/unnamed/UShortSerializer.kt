/*
 * Serializes UShort as an inline value over a 16-bit short. serialize reinterprets the bits with
 * toShort and deserialize reverses this with toUShort, so 40000u is written as -25536 and read
 * back as 40000u.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UShortSerializer: KSerializer<UShort> {
    /**
     * The descriptor is named kotlin.UShort and wraps ShortSerializerBase, so formats see a short
     * payload under the UShort name.
     */
    override val descriptor: SerialDescriptor = InlineDescriptors.create("kotlin.UShort", ShortSerializerBase)
    override fun serialize(encoder: Encoder, `value`: UShort) {
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort {
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }
}
