/*
 * Serializes DateTimeUnit polymorphically by handing the descriptor and all subclass lookups to a
 * SealedSerializer. That serializer covers three subclasses and is built on first use.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

object DateTimeUnitSerializer : PolymorphicSerializerBase<DateTimeUnit>() {
    /**
     * PUBLICATION mode lets threads that race here each build a serializer, but all of them then
     * use the first one published, so the build must have no side effects.
     */
    val lazySerializer: Lazy<SealedSerializer<DateTimeUnit>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        val baseClass = DateTimeUnit::class
        // The two arrays are paired by position: the subclass at index i is handled by the
        // serializer at the same index, so their orders must match.
        val subclasses = arrayOf<KClass<out DateTimeUnit>>(
            DateTimeUnit.c::class, DateTimeUnit.d::class, DateTimeUnit.e::class)
        val subclassSerializers = arrayOf<KSerializer<out DateTimeUnit>>(
            DateTimeUnitCSerializer,
            DateTimeUnitDSerializer,
            DateTimeUnitESerializer
        )
        SealedSerializer("kotlinx.datetime.DateTimeUnit", baseClass, subclasses, subclassSerializers)
    }

    public override val descriptor: SerialDescriptor
        get() = lazySerializer.value.descriptor

    public override val kClass: KClass<DateTimeUnit>
        get() {
            return DateTimeUnit::class
        }

    public override fun findPolymorphicSerializerOrNull(decoder: Decoder2, str: String?): DecodingStrategy<DateTimeUnit>? {
        return lazySerializer.value.findPolymorphicSerializerOrNull(decoder, str)
    }

    public override fun findSerializerForValue(encoder: Encoder, value: DateTimeUnit): EncodingStrategy<DateTimeUnit>? {
        return lazySerializer.value.findSerializerForValue(encoder, value)
    }
}
