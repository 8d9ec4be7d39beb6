/*
 * Serializes SerializableInstant as one string named "Instant": encoding writes value.toString()
 * and decoding hands the string to SerializableInstant.parse, so the two must round-trip.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object InstantSerializer : KSerializer<SerializableInstant> {
    /**
     * A STRING primitive kind lets formats such as JSON write a bare string rather than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    public override fun deserialize(decoder: Decoder): SerializableInstant =
        SerializableInstant.parse(decoder.decodeString())

    public override fun serialize(encoder: Encoder, value: SerializableInstant) {
        encoder.encodeString(value.toString())
    }
}
