package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.CatalogFilter
import st.babyli.babylist.model.interfaces.CatalogFilterOption
import st.babyli.babylist.model.interfaces.OnFilterChangedListener

/**
 * The options of a list filter of the filter sheet (brand, product type): one check box per
 * option of [filter], each with the number of [items] that option alone keeps. A change goes to
 * [listener] through [FilterCheckListener].
 */
class FilterOptionsAdapter(
    var filter: CatalogFilter,
    var items: List<CatalogItem>,
    private val listener: OnFilterChangedListener?,
) : RecyclerView.Adapter<FilterOptionsAdapter.Holder>() {

    class Holder(val binding: OptionRowViews, @JvmField val listener: OnFilterChangedListener?) : RecyclerView.ViewHolder(binding.root) {
        fun bind(filter: CatalogFilter, option: CatalogFilterOption, items: List<CatalogItem>) {
            val count = option.applyFilters(items).size
            with(binding) {
                // The old listener goes first, so setting the state below reports nothing.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = option.isEnabled
                // The default option cannot be unchecked while selected (unchecking the others
                // brings it back); another option can be checked only while it keeps any item.
                checkBox.isEnabled = if (option.isDefaultOption) !option.isEnabled else option.isEnabled || count > 0
                label.text = "${option.value} ($count)"
                label.isEnabled = checkBox.isEnabled
                checkBox.setOnCheckedChangeListener(FilterCheckListener(option, filter, this@Holder))
            }
        }
    }

    override fun getItemCount(): Int = filter.options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.catalog_filter_option_row, parent, false)
        val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.check_box) ?: missingView(view, R.id.check_box)
        val label = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.catalog_filter_adapter_title)
            ?: missingView(view, R.id.catalog_filter_adapter_title)
        return Holder(OptionRowViews(view as ConstraintLayout, checkBox, label), listener)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(filter, filter.options[position], items)
    }

    private fun missingView(view: View, id: Int): Nothing =
        Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(id))
}
