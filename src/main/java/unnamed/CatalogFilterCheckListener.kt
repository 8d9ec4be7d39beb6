/*
 * Handles a catalog filter checkbox toggle: it writes the checked state into the matching filter
 * flag, rebinds the row's label and count, then tells the holder's parent that this filter
 * changed.
 */
package unnamed

import android.widget.CompoundButton
import st.babyli.babylist.model.catalog.CatalogItem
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
        // Filters of any other type keep their state, but the rebind and the notification below
        // still run.
        when (sheet) {
            is CatalogInStockFilter -> sheet.inStockOnly = isChecked
            is CatalogOnSaleFilter -> sheet.onSaleOnly = isChecked
            is CatalogFsaHsaFilter -> sheet.fsaHsaOnly = isChecked
        }
        // The count is taken from the full item list, so it reflects the flag set just above.
        holder.bindLabelAndCount(
            filter = sheet,
            title = holder.binding.label,
            summary = null,
            expanded = sheet.isEnabled,
            count = sheet.filterItems(allItems).size
        )
        // When the holder has no parent, nothing is notified.
        holder.parent?.onFilterChanged(sheet)
    }
}
