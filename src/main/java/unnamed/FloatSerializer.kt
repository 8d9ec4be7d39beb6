/*
 * Float serializer for kotlinx.serialization under the primitive float descriptor "kotlin.Float".
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FloatSerializer : KSerializer<Float> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Float", PrimitiveTypeKind.FloatKind)

    override fun serialize(encoder: Encoder, value: Float) = encoder.encodeFloat(value)

    /**
     * Reading goes through the decoder's A call, not decodeFloat, so it need not mirror serialize.
     */
    override fun deserialize(decoder: Decoder): Float = decoder.A()
}
