package unnamed

import android.widget.CompoundButton
import st.babyli.babylist.model.filter.CatalogFsaHsaFilter
import st.babyli.babylist.model.filter.CatalogInStockFilter
import st.babyli.babylist.model.filter.CatalogOnSaleFilter
import st.babyli.babylist.model.interfaces.CatalogFilter

/** Checkbox listener that updates filter state and notifies parent. */
class CatalogFilterCheckListener(
    val sheet: CatalogFilter,
    val holder: CatalogFilterAdapter.CheckboxFilterViewHolder,
    val allItems: List<CatalogItem>
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Other filter types get no setter call but are still refreshed and reported below.
        when (sheet) {
            is CatalogInStockFilter -> sheet.setInStockOnly(isChecked)
            is CatalogOnSaleFilter -> sheet.setOnSaleOnly(isChecked)
            is CatalogFsaHsaFilter -> sheet.setFsaHsaOnly(isChecked)
        }
        // The count is recomputed over all items after the toggle, so it reflects the new state.
        holder.updateFilterState(
            filter = sheet,
            drawable = holder.binding.filterToggle,
            switchCompat = null,
            isEnabled = sheet.isEnabled,
            resultCount = sheet.filterItems(allItems).size
        )
        // The parent hears about the change last; with no parent, nothing is sent.
        holder.parent?.onFilterChanged(sheet)
    }
}
