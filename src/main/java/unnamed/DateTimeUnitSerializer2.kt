/*
 * Serializes the polymorphic DateTimeUnit.DateBased type by passing every lookup to one
 * PolymorphicSerializerBuilder built on first use. findSerializer, findDeserializer and descriptor
 * all go through serializerLazy, so whichever is called first triggers construction.
 */
package unnamed

import kotlin.reflect.KClass

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

object DateTimeUnitSerializer2 : BaseSerializer<DateTimeUnit.DateBased>() {

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but only the first result is
     * kept and shared. The two arrays pair by index: DayBased uses DayBasedSerializer and
     * MonthBased uses MonthBasedSerializer.
     */
    @JvmField
    val serializerLazy: Lazy<PolymorphicSerializerBuilder<DateTimeUnit.DateBased>> = lazy(mode = LazyThreadSafetyMode.PUBLICATION, initializer = {
        PolymorphicSerializerBuilder(
            "kotlinx.datetime.DateTimeUnit.DateBased",
            DateTimeUnit.DateBased::class,
            arrayOf(DateTimeUnit.DayBased::class, DateTimeUnit.MonthBased::class),
            arrayOf(DayBasedSerializer, MonthBasedSerializer)
        )
    })

    override fun findSerializer(encoder: Encoder, value: DateTimeUnit.DateBased): SerialEncodedValue {
        return serializerLazy.value.findSerializer(encoder, value)

    }

    override val kClass: KClass<DateTimeUnit.DateBased>
        get() = DateTimeUnit.DateBased::class
    override val descriptor: SerialDescriptor
        get() = serializerLazy.value.descriptor

    override fun findDeserializer(
        decoder: Decoder2,
        klassName: String?
    ): ValueDeserializer<DateTimeUnit.DateBased> {
        // klassName is passed through unchanged, null included.
        return serializerLazy.value.findDeserializer(decoder, klassName)
    }
}
