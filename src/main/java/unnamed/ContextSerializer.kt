/*
 * Serializes a class whose concrete serializer is chosen at runtime. Each encode or decode looks
 * up the contextual serializer registered for kClass and the type-argument serializers in the
 * encoder's or decoder's module, then hands the work to it.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ContextSerializer<T : Any>(
    private val kClass: KClass<T>,
    typeArgumentsSerializers: Array<KSerializer<*>>
) : KSerializer<T> {

    private val serializers = typeArgumentsSerializers.asList()

    /**
     * The element list is empty, so the descriptor only marks the type as contextual.
     */
    override val descriptor: SerialDescriptor =
        ContextDescriptor(
            buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", DescriptorKind.Contextual) {},
            kClass
        )

    /**
     * When nothing is registered, ArrayUtils.serializerNotRegistered is reached instead of a
     * serializer.
     */
    override fun deserialize(decoder: Decoder): T {
        val serializer = decoder.serializersModule.getContextual(
            kClass, serializers
        ) ?: ArrayUtils.serializerNotRegistered(kClass)
        return decoder.decodeSerializableValue<Any>(serializer) as T
    }

    override fun serialize(encoder: Encoder, value: T) {
        val serializer = encoder.serializersModule.getContextual(
            kClass, serializers
        ) ?: ArrayUtils.serializerNotRegistered(kClass)
        encoder.encodeSerializableValue(serializer, value)
    }
}
