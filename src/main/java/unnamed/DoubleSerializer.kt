/*
 * A kotlinx.serialization serializer that reads and writes Double values as primitive doubles
 * through the decoder and encoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DoubleSerializer : KSerializer<Double> {
    override val descriptor: SerialDescriptor =
        jvc("kotlin.Double", evc.d.a)

    override fun deserialize(decoder: Decoder): Double =
        decoder.decodeDouble()

    override fun serialize(encoder: Encoder, value: Double) =
        encoder.encodeDouble(value)
}
