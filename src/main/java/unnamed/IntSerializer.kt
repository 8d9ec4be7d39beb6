/*
 * Serializes Int values by delegating to the encoder's encodeInt and the decoder's decodeInt.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for primitive `kotlin.Int` values.
 */
object IntSerializer : KSerializer<Int> {
    /**
     * The descriptor carries the serial name "kotlin.Int", which formats see as this type's name.
     */
    override val descriptor: SerialDescriptor =
        jvc("kotlin.Int", evc.f.a)

    override fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)
    override fun deserialize(decoder: Decoder): Int = decoder.decodeInt()
}
