/*
 * Serializes a UByteArray as a list of byte elements, with UByteSerializer describing each
 * element. Encoding writes the signed byte view one inline element at a time. Decoding appends
 * each decoded byte to a ByteArrayBuilder seeded from an existing array or an empty one.
 */
package unnamed

import kotlin.UByteArray

@ExperimentalUnsignedTypes
public object UByteArraySerializer : KSerializerBase<UByteArray, ByteArrayBuilder>(UByteSerializer) {

    override fun getSize(obj: UByteArray): Int = obj.size
    override fun serializeValues(encoder: ElementEncoder, obj: UByteArray, size: Int) {
         // asByteArray reinterprets the bits without copying, so unsigned 200 is written as byte
         // -56.
         val content = obj.asByteArray()
         for (i in 0 until size) {
             encoder.encodeInlineElement(descriptor, i).encodeByte(content[i])
         }
    }

    override fun empty(): UByteArray =
        UByteArray(0)

    override fun toBuilder(obj: UByteArray): ByteArrayBuilder {
        val content = obj.asByteArray()
        val builder = ByteArrayBuilder()
        builder.storage = content
        // Placing the position at the end makes decoded elements append after the existing
        // content.
        builder.position = content.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun encodeElement(decoder: ElementDecoder, index: Int, builder: ByteArrayBuilder) {
        val decoder2 = decoder.decodeInlineElement(descriptor, index)
        val value = decoder2.decodeByte()
        builder.ensureCapacity()
        builder.storage[builder.position++] = value
    }
}
