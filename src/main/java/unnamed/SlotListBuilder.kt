/*
 * Builds a chunked list of item intervals by running the builder lambda against itself during
 * construction. A call to items adds one chunk with the given count. Each single item and each
 * sticky header adds a one-slot chunk. A single item also records its starting index in
 * pendingKeys.
 */
package unnamed

class SlotListBuilder(builder: ItemListScope.() -> Unit) : IntervalProvider<IntervalContent>(),
    ItemListScope {
    /**
     * Declared before init, so it already exists when builder() runs; moving it below the init
     * block would leave it null during building.
     */
    @JvmField
    val slots = ChunkList<IntervalContent>()

    /**
     * Created on the first item call and null when no single items were added.
     */
    @JvmField
    var pendingKeys: IntArrayList? = null

    override val intervals: ChunkList<IntervalContent>
        get() = slots

    init {
        builder()
    }

    override fun item(key: Any?, content: ComposableLambdaFactory) {
        var keys = pendingKeys
        if (keys == null) {
            keys = IntArrayList()
            pendingKeys = keys
        }
        val chunks = slots
        // remember the position at which this item starts
        keys.add(chunks.size)
        val index = chunks.size
        // A single item is stored as a sticky-header chunk whose content also carries the index it
        // started at.
        stickyHeader(key, ComposableLambdaFactory(-1588696110, true, IndexedItemContent(content, index)))
    }

    override fun items(
        count: Int,
        key: Function1<*, *>?,
        contentType: Function1<*, *>?,
        content: ComposableLambdaFactory
    ) {
        slots.addChunk(count, IntervalContent(key, contentType, content))
    }

    override fun stickyHeader(key: Any?, content: Function3<*, *, *, *>) {
        // Each header fills exactly one slot; a null key leaves the key function null, while
        // otherwise the key is wrapped in FixedValueFunction.
        slots.addChunk(
            1,
            IntervalContent(
                key
                    ?.let { FixedValueFunction(it, 1) },
                DefaultContentType(2),
                ComposableLambdaFactory(-857469575, true, ItemScopeContent(content)),
            )
        )
    }
}
