/*
 * Serializes ByteArray values through the generic primitive-array serializer. Each byte is written
 * as an indexed element, and decoding appends bytes into a growable ByteArrayBuilder.
 */
package unnamed

import kotlinx.serialization.KSerializer

class ByteArraySerializer(serializer: KSerializer<Byte>) :
    PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(serializer) {

    override fun empty(): ByteArray = byteArrayOf()

    override fun ByteArray.getSize(): Int = size

    /**
     * Assigns the existing array as the builder's buffer and sets position to its end, so decoded
     * bytes land after the current contents; ensureCapacity(10) reserves room first.
     */
    override fun ByteArray.toBuilder(): ByteArrayBuilder {
        val builder = ByteArrayBuilder()
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun SerialWriter.writeContent(content: ByteArray, size: Int) {
        // Only indices below size are written, so spare capacity past size is never emitted.
        for (i in 0 until size) encodeByteElement(descriptor, i, content[i])
    }

    override fun Decoder2.readElement(index: Int, builder: ByteArrayBuilder) {
        val value = decodeByteElement(descriptor, index)
        // The buffer must have room before the write at position, which then advances by one.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    companion object {
        @JvmField
        val INSTANCE = ByteArraySerializer(ByteSerializer)
    }
}
