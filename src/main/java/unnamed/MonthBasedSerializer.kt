/*
 * kotlinx.serialization serializer that writes DateTimeUnit.MonthBased as a structure with one int
 * element, months, at index 0, and reads it back the same way. The descriptor's elements come from
 * MonthsAttributeSetter's instance, and both directions depend on months being element 0.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MonthBasedSerializer : KSerializer<DateTimeUnit.MonthBased> {
    /**
     * PUBLICATION lets concurrent first calls each build a descriptor, but every caller gets the
     * first one stored.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor(
            "MonthBased",
            builderAction = MonthsAttributeSetter.Companion.instance
        )
    }

    override fun deserialize(decoder: Decoder): DateTimeUnit.MonthBased {
        var months = 0
        var decoded = false
        val structure = decoder.beginStructure(descriptor)
        while (true) {
            val index = structure.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
            if (index == -1) break
            if (index == 0) {
                months = structure.decodeIntElement(descriptor, 0)
                decoded = true
            } else {
                // Any index other than 0 is rejected rather than skipped.
                throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        // Input without a months element fails instead of defaulting to 0; if the element repeats,
        // the last value wins.
        if (!decoded) throw MissingFieldException("months")
        return DateTimeUnit.MonthBased(months)
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.MonthBased) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeIntElement(descriptor, 0, value.months)
        structure.endStructure(descriptor)
    }
}
