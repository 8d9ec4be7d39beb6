/*
 * Serializes a SimpleDate as one string primitive, so formats such as JSON write it as a quoted
 * string rather than an object.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a SimpleDate as its ISO text (YYYY-MM-DD) and reads it back with SimpleDate.parse.
 */
object SimpleDateSerializer : KSerializer<SimpleDate> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SimpleDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): SimpleDate = SimpleDate.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: SimpleDate) {
        // Round-tripping depends on toString producing text that SimpleDate.parse reads back into
        // an equal date.
        encoder.encodeString(value.toString())
    }
}
