/*
 * Collects lazy list content into a chunk list of intervals by running the content lambda from its
 * init block. Each item call adds an interval of one and each items call an interval of count.
 * Sticky headers are single full-width items whose starting index is also recorded. hasCustomKeys
 * is set only when a caller supplies a span.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class LazyListBuilder(
    content: ComposerScope.() -> Unit
) : IntervalList<LazyItemProvider>(), ComposerScope {
    val layoutProvider = IntervalLayoutProvider(this)
    val intervals = ChunkList<LazyItemProvider>()
    override val intervalList: ChunkList<LazyItemProvider>
        get() = intervals

    var hasCustomKeys: Boolean = false

    var stickyHeaderIndices: IndexList? = null

    override fun stickyHeader(key: Any?, content: ComposableLambda) {
        // The header's position among the intervals added so far
        val intIndex = intervals.size
        // Created on the first header, so lists without headers keep it null.
        val stickyHeaderIndices =
            stickyHeaderIndices
                ?: IndexList().also { stickyHeaderIndices = it }
        stickyHeaderIndices.add(intIndex)
        // The header spans the full line and receives its recorded index as its content argument.
        item(key, { ItemSpan(maxLineSpan) }) {
            content(intIndex)
        }
    }

    override fun item(
        key: Any?,
        span: (SpanScope.() -> ItemSpan)?,
        content: @Composable ItemScope.() -> Unit
    ) {
        // Wraps the caller's span to ignore the index argument, since a single item has no index
        // of its own.
        val itemSpan: SpanScope.(Int) -> ItemSpan =
            if (span != null) { _ -> span() } else defaultKey
        intervals.addInterval(
            1,
            LazyItemProvider(
                key?.let { { _: Int -> it } },
                itemSpan,
                { _: Int -> null },
                { _ -> content() }
            )
        )
        if (span != null) {
            hasCustomKeys = true
        }
    }

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        span: (SpanScope.(Int) -> ItemSpan)?,
        contentType: (Int) -> Any?,
        itemContent: ComposableLambda
    ) {
        intervals.addInterval(
            count,
            LazyItemProvider(
                key,
                span ?: defaultKey,
                contentType,
                itemContent
            )
        )
        if (span != null) {
            hasCustomKeys = true
        }
    }

    companion object {
        // Span used when an item does not give its own
        val defaultKey: SpanScope.(Int) -> ItemSpan = { ItemSpan(1) }
    }

    /**
     * Placed last so the fields above are initialized before content calls item, items or
     * stickyHeader.
     */
    init {
        content()
    }
}
