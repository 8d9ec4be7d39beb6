/*
 * Serializes ShortArray as a collection of shorts. Writing emits each element by index, and
 * reading appends decoded shorts into a GrowableShortArray builder. toBuilder seeds that builder
 * from an existing array, so decoding can extend it.
 */
package unnamed

object ShortArraySerializer : KSerializerBase<ShortArray, GrowableShortArray>(ShortSerializerBase) {
    override fun collectionSize(collection: ShortArray): Int = collection.size

    override fun readElement(
        decoder: Decoder2,
        index: Int,
        builder: GrowableShortArray,
    ) {
        val value = decoder.decodeShortElement(this.descriptor, index)
        builder.increment()
        // Writes at the current size and then advances size by one, so elements are appended in
        // the order they are decoded.
        builder.data.set(builder.size++, value)
    }

    // The builder takes over the given array as its buffer.
    override fun toBuilder(collection: ShortArray): GrowableShortArray = GrowableShortArray().also {
        it.data = collection
        it.size = collection.size
        // Asks for a capacity of at least 10 elements on top of the adopted contents.
        it.ensureCapacity(10)
    }

    override fun empty(): ShortArray = ShortArray(0)

    override fun writeContent(
        encoder: ElementEncoder,
        collection: ShortArray,
        size: Int,
    ) {
        // Writes only the first size elements, which may be fewer than the array holds.
        repeat(size) {
            encoder.encodeShortElement(descriptor, it, collection[it])
        }
    }
}
