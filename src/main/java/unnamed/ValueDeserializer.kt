/*
 * Describes a serialized form and decodes a value of type T from a Decoder.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

interface ValueDeserializer<out T> {
    public val descriptor: SerialDescriptor
    public fun deserialize(decoder: Decoder): T
}
