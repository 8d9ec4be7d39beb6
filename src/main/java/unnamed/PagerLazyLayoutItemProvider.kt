/*
 * Serves the pager's pages to a lazy layout. The count comes from the content's intervals, and
 * keys come from keyIndexMap first. Each page is wrapped in PinnableItem with the pager's pinned
 * pages. Equality and hashing look only at the page content, so providers with different state or
 * key maps still compare equal.
 */
package unnamed

import androidx.compose.runtime.Composable

class PagerLazyLayoutItemProvider(
    val pagerState: PagerState,
    pageContent: PagerLayoutContent,
    val keyIndexMap: LazyKeyIndexMap,
) : LazyLayoutItemProvider {

    val pageProvider: LayoutIntervalContent<PagerInterval> = pageContent

    override val itemCount: Int
        get() = pageProvider.intervals.size

    // Keys from the index map take precedence over the content's own keys.
    override fun getKey(index: Int): Any =
        keyIndexMap.getKey(index) ?: pageProvider.getKey(index)

    /**
     * Index lookup uses only keyIndexMap and ignores the content's keys.
     */
    override fun getIndex(key: Any): Int = keyIndexMap.indexOf(key)

    @Composable
    override fun Item(index: Int, key: Any) {
        PinnableItem(key, index, pagerState.pinnedPages) {
            pageProvider.Item(index)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagerLazyLayoutItemProvider) return false

        return pageProvider == other.pageProvider
    }

    override fun hashCode(): Int {
        return pageProvider.hashCode()
    }
}
