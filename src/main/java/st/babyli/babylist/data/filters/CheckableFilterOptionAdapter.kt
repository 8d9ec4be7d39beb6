/*
 * Shows each option of one catalog filter as a checkbox row with the number of items that option
 * would match. Binding reads the option's enabled and default flags to set the checkbox state and
 * whether it can be tapped. A check change writes back into the option and reports to the
 * listener. setData swaps in a new filter and item list and redraws every row.
 */
package st.babyli.babylist.data.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.databinding.CatalogFilterOptionListItemBinding
import st.babyli.babylist.listeners.CatalogFilterChangeListener

class CheckableFilterOptionAdapter(
    private val context: Context,
    private var filter: CatalogFilter,
    private var items: List<CatalogItem>,
    private val listener: CatalogFilterChangeListener?): RecyclerView.Adapter<CheckableFilterOptionAdapter.CheckableOptionViewHolder>() {

    class CheckableOptionViewHolder(view: View, private val listener: CatalogFilterChangeListener?): RecyclerView.ViewHolder(view) {
        val binding = CatalogFilterOptionListItemBinding.bind(view)

        fun bindOption(filter: CatalogFilter, option: CatalogFilterOption, items: List<CatalogItem>) {
            binding.apply {
                // first, detach the previous listener so setting the state below does not trigger it
                checkbox.setOnCheckedChangeListener(null)

                checkbox.isChecked = option.isEnabled()

                // the default option is locked while it is selected; other options are
                // selectable only when enabled or when they would match any items
                checkbox.isEnabled = if (option.isDefaultOption()) !option.isEnabled() else
                    option.isEnabled() || (!option.isEnabled() && !option.applyFilters(items).isEmpty())
                checkbox.text = option.getValue()
                // Shows how many items this option alone would let through. For example, a 4-star
                // option over items rated 3, 4 and 5 shows 2.
                tvItemCount.text = option.applyFilters(items).size.toString()

                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    option.setEnabled(isChecked)

                    // The just-unchecked option is already disabled here, so this catches the case
                    // where no option is left selected. The default is then re-enabled and
                    // reported in place of the unchecked option.
                    if (!isChecked && filter.options.all { !it.isEnabled() }) {
                        // ensure a default option is always selected
                        val defaultOption = filter.options.firstOrNull { it.isDefaultOption() }
                        defaultOption?.setEnabled(true)
                        listener?.onFilterChanged(filter, defaultOption)
                    } else {
                        listener?.onFilterChanged(filter, option)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return filter.options.size
    }

    fun setData(filter: CatalogFilter, items: List<CatalogItem>) {
        this.filter = filter
        this.items = items
        // The redraw is launched on the main dispatcher, so setData can be called off the main
        // thread. The rows refresh only once that coroutine runs.
        CoroutineScope(Dispatchers.Main).launch { notifyDataSetChanged() }
    }

    override fun onBindViewHolder(holder: CheckableOptionViewHolder, position: Int) {
        holder.bindOption(filter, filter.options[position], items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableOptionViewHolder {
        return CheckableOptionViewHolder(LayoutInflater.from(context).inflate(
            R.layout.catalog_filter_option_list_item,
            parent,
            false
        ), listener)
    }
}
