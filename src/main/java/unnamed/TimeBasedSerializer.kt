/*
 * Converts kotlinx-datetime's time-based units to and from a structure with one Long field,
 * "nanoseconds". Writing emits that field at index 0. Reading loops over the element indices the
 * decoder reports until it signals the end. An unknown index throws UnknownFieldException. If the
 * field never appears, reading throws MissingFieldException.
 */
package unnamed

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TimeBasedSerializer : KSerializer<DateTimeUnit.TimeBased> {

    /**
     * PUBLICATION lets threads race to build the descriptor while all of them get the same
     * published instance.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("TimeBased") {
            element("nanoseconds", Long.serializer().descriptor)
        }
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.TimeBased) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, 0, value.nanoseconds)
        }
    }

    override fun deserialize(decoder: Decoder): DateTimeUnit.TimeBased {
        var nanoseconds: Long? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // If "nanoseconds" appears twice, the last value read wins.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> nanoseconds = decodeLongElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        return DateTimeUnit.TimeBased(nanoseconds ?: throw MissingFieldException("nanoseconds"))
    }
}
