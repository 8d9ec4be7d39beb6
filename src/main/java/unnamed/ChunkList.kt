package unnamed

class ChunkList<T> {

    @JvmField
    var size: Int = 0

    @JvmField
    var lastChunk: IntervalList<T>? = null

    @JvmField
    val chunks: NodeList<IntervalList<T>> = NodeList(arrayOfNulls<IntervalList<T>>(16), 0)

    fun addChunk(size: Int, valueSupplier: Suppliers.ValueSupplier) {
        if (size < 0) {
            Failures.illegalArgument("size should be >=0")
        }

        // Zero-size chunks are never stored, so every stored chunk covers at least one index.
        if (size == 0) {
            return
        }

        // Each chunk starts where the previous one ends: sizes 3 then 5 give starts 0 and 3, and
        // size becomes 8.
        @Suppress("UNCHECKED_CAST")
        chunks.add(
            IntervalList(this.size, size, valueSupplier) as IntervalList<T>
        )
        this.size += size
    }

    /**
     * Returns the chunk that contains the given index.
     *
     * Applies some locality optimization.
     */
    // Optimize for subsequent calls: Returns the same chunk if the index is in the same chunk as the previous call
    fun findChunk(index: Int): IntervalList<T> {
        if (index < 0 || index >= size) {
            Failures.indexOutOfBounds("Index $index, size $size")
        }

        lastChunk?.let { lastChunk ->
            val chunkEnd = lastChunk.startIndex + lastChunk.size
            if (lastChunk.startIndex <= index && index < chunkEnd) {
                return lastChunk
            }
        }

        // The found chunk is cached in lastChunk for the next lookup.
        @Suppress("UNCHECKED_CAST")
        return with(ApiMappers.binarySearchIndex(index, chunks)) {
            chunks.content[this] as IntervalList<T>
        }.also { lastChunk = it }
    }
}
