package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a brand page's loading state in the rows of [viewType] of its list
 * (CatalogAdapter.TYPE_LOADING): the loading row stays while a load runs and goes when it ends,
 * whether it succeeded or failed.
 */
class ErrorObserver(
    private val fragment: EventListFragment,
    private val viewType: Int,
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val list = fragment.view?.findViewById<RecyclerView>(R.id.eventList) ?: return
        (list.adapter as CatalogAdapter).show(viewType, value)
    }
}
