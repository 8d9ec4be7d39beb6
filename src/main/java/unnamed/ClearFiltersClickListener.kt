/*
 * Resets the fragment's temporary filters and sort panel when clicked. It then refreshes the items
 * with the cleared filters and shows how many items still pass them.
 */
package unnamed

import android.view.View

class ClearFiltersClickListener(val fragment: FilterChangeRelay) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val filterRelay = fragment
        val filters = fragment.tempFilters
        filters.clearAllFilters()
        // The sort choice is reset along with the filters, so that no sort option stays open after
        // a clear.
        filterRelay.sortOpenTo = FilterChangeRelay.SortOpenTo.NONE
        val items = fragment.items
        filterRelay.refreshItems(items, filterRelay.tempFilters)
        filterRelay.updateResultCount(
            filterRelay.tempFilters.applyFilters(
                filterRelay.items
            ).size
        )
    }
}
