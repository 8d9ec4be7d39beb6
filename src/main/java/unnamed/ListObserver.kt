package unnamed

import androidx.lifecycle.Observer

/**
 * Shows each value of a brand page's LiveData in the rows of [viewType] of the page's list
 * (CatalogAdapter.TYPE_BRAND for the brand card).
 */
class ListObserver(
    private val viewType: Int,
    private val fragment: EventListFragment,
    private val binding: RecyclerHolder,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (binding.recyclerView.adapter as CatalogAdapter).show(viewType, value)
    }
}
