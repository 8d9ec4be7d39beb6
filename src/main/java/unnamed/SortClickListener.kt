package unnamed

import android.view.View
import st.babyli.babylist.model.interfaces.CatalogFilter

/** The header of the sort row of the filter sheet: a tap shows or hides the sort options. */
class SortClickListener(
    private val holder: CatalogFilterAdapter.SortFilterViewHolder,
    private val filter: CatalogFilter,
    private val filterStates: MutableMap<String, Boolean>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The state is flipped first, so the row and the saved state show the new one.
        holder.expanded = !holder.expanded
        val binding = holder.binding
        holder.toggleExpansion(
            filter = filter,
            title = binding.title,
            icon = binding.expandIcon,
            options = binding.radioGroup,
            summary = binding.summary,
            expanded = holder.expanded,
            count = null,
            filterStates = filterStates,
        )
    }
}
