/*
 * Encodes and decodes a Kotlin Char as a primitive CHAR value by calling the encoder's and
 * decoder's char methods directly; the file-level suppression is what lets it use the library's
 * internal PrimitiveSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

object CharSerializer : KSerializer<Char> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)

    override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()

    override fun serialize(encoder: Encoder, value: Char) = encoder.encodeChar(value)
}
