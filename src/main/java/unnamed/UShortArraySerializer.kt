/*
 * kotlinx.serialization collection serializer for UShortArray that writes each element as an
 * inline UShort element. Decoding goes through a UShortArrayBuilder. toBuilder seeds it from an
 * existing array, insert decodes one short per index and appends it, and empty supplies a
 * zero-length array. Encoding writes the first size elements through writeContent.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalUnsignedTypes::class)
class UShortArraySerializer(
    primitiveSerializer: KSerializer<*>
) : KSerializerBase(primitiveSerializer) {
    override fun collectionSize(collection: Any): Int {
        return (collection as UShortArray).size
    }

    override fun insert(decoder: Decoder2, index: Int, builder: Any) {
        val ushortArrayBuilder = builder as UShortArrayBuilder
        val value = decoder.decodeInlineElement(descriptor, index).decodeShort()
        Incrementable.increment(ushortArrayBuilder)
        // The value is stored at the current size, and size is then advanced by one.
        ushortArrayBuilder.buffer[ushortArrayBuilder.size++] = value
    }

    override fun toBuilder(collection: Any): Any {
        val array = (collection as UShortArray).asShortArray()
        val builder = UShortArrayBuilder()
        builder.buffer = array
        builder.size = array.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): Any = ShortArray(0).asUShortArray()

    override fun writeContent(encoder: ElementEncoder, collection: Any, size: Int) {
        val array = (collection as UShortArray).asShortArray()
        for (index in 0 until size) {
            // Each index gets its own inline encoder from the descriptor, and the raw short bits
            // are written to it.
            val inlineEncoder: Encoder = encoder.encodeInlineElement(descriptor, index)
            inlineEncoder.encodeShort(array[index])
        }
    }

    companion object {
        /**
         * Shared instance that uses UShortSerializer for element values.
         */
        @JvmField
        val instance: UShortArraySerializer = UShortArraySerializer(UShortSerializer)
    }
}
