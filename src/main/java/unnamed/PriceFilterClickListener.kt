package unnamed

import android.view.View
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.filter.CatalogPriceFilter
import st.babyli.babylist.model.interfaces.CatalogFilter

/**
 * The header of the price row of the filter sheet: a tap shows or hides the slider. The title
 * keeps the count of [items] in the price range, as the price row always shows it.
 */
class PriceFilterClickListener(
    private val holder: CatalogFilterAdapter.PriceFilterViewHolder,
    private val priceFilter: CatalogPriceFilter,
    private val filter: CatalogFilter,
    private val items: List<CatalogItem>,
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
            options = binding.slider,
            summary = binding.summary,
            expanded = holder.expanded,
            count = priceFilter.filterItems(items).size,
            filterStates = filterStates,
        )
    }
}
