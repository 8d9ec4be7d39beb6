/*
 * Serializes DateTimeUnit.DayBased as a structure with a single Int element named days, using one
 * lazily built descriptor for both encoding and decoding.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

public object DayBasedSerializer : KSerializer<DateTimeUnit.DayBased> {
    override fun deserialize(decoder: Decoder): DateTimeUnit.DayBased {
        // seen records whether the days element arrived, since 0 is also a valid days value and
        // cannot signal absence.
        var seen = false
        var days = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // Index -1 is the decoder's end-of-structure marker
                // (CompositeDecoder.DECODE_DONE); index 0 is days; any other index is an element
                // the descriptor does not declare.
                when (val readIndex = decodeElementIndex(DayBasedSerializer.descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        days = decodeIntElement(DayBasedSerializer.descriptor, 0)
                        seen = true
                    }
                    else -> throw UnknownFieldException(readIndex)
                }
            }
        }
        // Checked after the loop, so input lacking days fails instead of silently using 0.
        if (!seen) throw MissingFieldException("days")
        return DateTimeUnit.DayBased(days)
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.DayBased) = encoder.encodeStructure(descriptor) {
        encodeIntElement(DayBasedSerializer.descriptor, 0, value.days)
    }

    private val descriptorLazy: Lazy<SerialDescriptor> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("DayBased") {
            element("days", Int.serializer().descriptor)
        }
    }
    public override val descriptor: SerialDescriptor get() = descriptorLazy.value
}
