/*
 * Serializes a Kotlin Boolean as a primitive named "kotlin.Boolean" by handing it directly to the
 * encoder's and decoder's boolean methods.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BooleanSerializer : KSerializer<Boolean> {
  public override val descriptor: SerialDescriptor = DurationDescriptor("kotlin.Boolean",
  ContextualKind.Primitive)

  public override fun serialize(encoder: Encoder, value: Boolean) {
    encoder.encodeBoolean(value)
  }

  public override fun deserialize(decoder: Decoder): Boolean = decoder.decodeBoolean()
}
