package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.R
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.product.AddableProduct
import st.babyli.babylist.model.registry.RecommendedProduct
import st.babyli.babylist.model.registry.RegItem

/**
 * The recommendations sheet's list: a header row, then one row per recommended product (brand, name
 * and an add button that adds the product through the sheet). Every holder made is kept in
 * [viewHolders] so the sheet can refresh them after an add.
 */
class RecommendedProductsAdapter(
    val regItem: RegItem,
    val items: List<Item>,
    val config: Config,
    val bottomSheetNavigator: BottomSheetNavigator,
    val onAddProduct: (CatalogItem, String) -> Unit,
    val onAddAddableProduct: (AddableProduct) -> Unit,
) : RecyclerView.Adapter<RecommendedProductsAdapter.ViewHolder>() {

    sealed interface Item {
        object Header : Item
        data class Product(val recommendedProduct: RecommendedProduct) : Item
    }

    class Config(val source: AddItemSource)

    val viewHolders: MutableList<ViewHolder> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is Item.Header) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewHolder(row).also { viewHolders.add(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        private var item: Item? = null

        fun bind(item: Item) {
            this.item = item
            row.removeAllViews()
            when (item) {
                // The header names the item just added.
                Item.Header -> row.addView(MaterialTextView(row.context).apply { text = regItem.title })
                is Item.Product -> {
                    val product = item.recommendedProduct.product
                    row.addView(MaterialTextView(row.context).apply { text = product.brand.orEmpty() })
                    row.addView(MaterialTextView(row.context).apply { text = product.name })
                    row.addView(MaterialButton(row.context).apply {
                        setText(R.string.add)
                        // The product's first offer is the page it is added from.
                        setOnClickListener { onAddProduct(product.asCatalogItem(), product.offers.firstOrNull()?.url.orEmpty()) }
                    })
                }
            }
        }

        /** Binds the row again, after the sheet added a product. */
        fun refresh() {
            item?.let(::bind)
        }
    }
}
