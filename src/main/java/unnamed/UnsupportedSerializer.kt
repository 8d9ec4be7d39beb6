/*
 * Serializer that only exposes structure. It reports the wrapped serializer as its single child
 * and TextStyleDefaults.EMPTY_SERIALIZERS as type parameters. Reading descriptor, serializing or
 * deserializing throws IllegalStateException.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class UnsupportedSerializer(val serializer: KSerializer<Any?>) : ParameterizedSerializer<Any?> {
    override val descriptor: SerialDescriptor
        get() = error("unsupported")

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(serializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = TextStyleDefaults.EMPTY_SERIALIZERS

    override fun deserialize(decoder: Decoder): Any? = error("unsupported")

    override fun serialize(encoder: Encoder, value: Any?) {
        error("unsupported")
    }
}
