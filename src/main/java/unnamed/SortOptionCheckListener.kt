/*
 * Radio-group listener for a sort filter. On each check change it selects the option whose sort
 * enum ordinal equals the checked id, then refreshes the holder's summary and notifies the
 * holder's listener.
 */
package unnamed

import android.widget.RadioGroup
import st.babyli.babylist.model.filter.CatalogSortFilterOption
import st.babyli.babylist.model.filter.CatalogSortFilter
import st.babyli.babylist.model.interfaces.OnFilterChangedListener

class SortOptionCheckListener constructor(
    private val sortFilter: CatalogSortFilter, private val viewHolder: CatalogFilterAdapter.SortFilterViewHolder
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // If no option matches, the previous selection stays, but the summary and the listener
        // still update.
        sortFilter.options.filterIsInstance<CatalogSortFilterOption>()
            .firstOrNull { it.sort.ordinal == checkedId }?.let { sortFilter.selectedOption = it }
        viewHolder.binding.summary.text =
            sortFilter.activeFiltersDisplay(viewHolder.displayContext)
        viewHolder.listener?.onFilterChanged(sortFilter)
    }
}
