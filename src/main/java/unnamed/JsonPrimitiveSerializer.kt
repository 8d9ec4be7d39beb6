/*
 * Serializes kotlinx JsonPrimitive values through the Json format's own codecs. Decoding reads a
 * whole JSON element and accepts it only if it is a primitive. Encoding first checks the encoder,
 * then hands JsonNull and other literals to their own serializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor = DescriptorBuilders.build("kotlinx.serialization.json.JsonPrimitive", DescriptorKind.Primitive)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val element = JsonCodecs.asJsonDecoder(decoder).decodeJsonElement()
        // An object or array in this position is rejected with a decoding error that includes the
        // element's text.
        if (element !is JsonPrimitive) throw KeyCodec.decodingException(
            "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString(), -1
        )
        return element
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        JsonCodecs.verifyJsonEncoder(encoder)
        // Any primitive that is not JsonNull is cast to JsonLiteral, so these two cases cover
        // every value this branch handles.
        when (value) {
            is JsonNull -> encoder.p(JsonNull, JsonNullSerializer)
            else -> encoder.p(value as JsonLiteral, JsonLiteralSerializer)
        }
    }
}
