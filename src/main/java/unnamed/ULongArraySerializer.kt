/*
 * Serializes a ULongArray as a sequence of inline long elements; decoding appends into a builder
 * that starts from the existing content.
 */
package unnamed

internal object ULongArraySerializer : KSerializerBase(ULongSerializer) {
    override fun writeContent(encoder: ElementEncoder, o: Any, size: Int) {
        val content = o as ULongArray
        repeat(size) { index ->
            encoder.encodeInlineElement(descriptor, index).encodeLong(content[index].toLong())
        }
    }

    override fun collectionSize(o: Any): Int = (o as ULongArray).size
    override fun empty(): Any = ULongArray(0)

    override fun toBuilder(o: Any): Any {
        val content = o as ULongArray
        val builder = ULongArrayBuilder()
        builder.buffer = content
        // With the position at the end, decoded elements are appended after the existing ones.
        builder.position = content.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun readElement(decoder: ElementDecoder, index: Int, o: Any) {
        val bld = o as ULongArrayBuilder
        val element = decoder.decodeInlineElement(descriptor, index).decodeLong()
        bld.ensureCapacity()
        bld.buffer[bld.position++] = element.toULong()
    }
}
