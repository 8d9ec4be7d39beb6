package unnamed

import kotlin.jvm.internal.Ref

/**
 * Builds the list items for one index from the current text layout. The layout is read inside
 * withoutReadObservation, so reading it through this method does not record a snapshot read for
 * the caller.
 */
class ItemListBuilder(val paging: SessionStore3) {

    fun createItems(index: Int): ArrayList<Item> {
        val result = ArrayList<Item>()
        Snapshot.withoutReadObservation {
            // The cached layout is used when useCached is set, and the current value of
            // layoutState otherwise. A null layout gives an empty list.
            val textLayout = if (paging.useCached) paging.cachedLayout else paging.layoutState.value
            if (textLayout != null) {
                // A single counter, starting at 1, is shared by every content factory created
                // during this call.
                val counter = Ref.IntRef()
                counter.element = 1
                val lines = textLayout.lineProvider(index)
                val size = lines.size
                for (i in 0 until size) {
                    val line = lines[i]
                    result.add(
                        paging.lazyItems.createItem(
                            line.first,
                            line.second.packed,
                            ItemContentFactory(null, counter, lines, index, textLayout),
                            false
                        )
                    )
                }
            }
        }
        return result
    }
}
