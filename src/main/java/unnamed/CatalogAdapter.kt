/*
 * Keeps a brand, its product list and a loading flag as three separate pieces of state, and lays
 * adapter positions over them in that order. show and setProducts each replace one piece and
 * redraw every row. getItem is the one position mapping that getItemCount, getItemViewType and
 * onBindViewHolder all rely on. Rows are built in code: a padded TextView for the brand and for
 * each product, and a ProgressBar for loading.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.catalog.Brand
import st.babyli.babylist.model.catalog.HeroProduct
import st.babyli.babylist.ui.activity.CatalogActivity

/**
 * A brand's page as a list: the brand card first (when the brand is known), then its products,
 * then a loading row while a load runs. A product opens its details in the catalog activity.
 */
class CatalogAdapter(
    val activity: CatalogActivity,
    val eventLocation: AnalyticsEvents.EventLocation,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var brand: Brand? = null
    private var products: List<HeroProduct> = emptyList()
    private var loading = false

    class RowViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    class LoadingViewHolder(progress: ProgressBar) : RecyclerView.ViewHolder(progress)

    /** Shows [value] in the rows of [viewType]: the brand (TYPE_BRAND) or the loading flag (TYPE_LOADING). */
    fun show(viewType: Int, value: Any?) {
        when (viewType) {
            // A null value removes the brand row. A non-null value that is not a Brand fails the
            // cast.
            TYPE_BRAND -> brand = value as Brand?
            TYPE_LOADING -> loading = value == true
            else -> throw IllegalArgumentException("No rows of view type $viewType")
        }
        /**
         * Every row is redrawn because adding or removing the brand row shifts every product
         * position by one.
         */
        notifyDataSetChanged()
    }

    fun setProducts(products: List<HeroProduct>) {
        this.products = products
        notifyDataSetChanged()
    }

    /** The brand, a product, or null for the loading row. */
    fun getItem(position: Int): Any? {
        val shown = brand
        // With a brand shown, positions move down by one, so position 3 maps to products[2]. A
        // position past the last product, which is the loading row, gives null.
        val index = if (shown != null) position - 1 else position
        return when {
            shown != null && position == 0 -> shown
            index < products.size -> products[index]
            else -> null
        }
    }

    /**
     * For example, a brand, 5 products and loading give 7 rows. The loading row is always the last
     * one.
     */
    override fun getItemCount(): Int = (if (brand != null) 1 else 0) + products.size + (if (loading) 1 else 0)

    /**
     * getItem returns null only for the loading row, and that null becomes TYPE_LOADING.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Brand -> TYPE_BRAND
        is HeroProduct -> TYPE_PRODUCT
        else -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        return if (viewType == TYPE_LOADING) {
            LoadingViewHolder(ProgressBar(parent.context).apply { layoutParams = ViewGroup.LayoutParams(width, height) })
        } else {
            val padding = parent.resources.getDimensionPixelSize(R.dimen.small_padding)
            RowViewHolder(
                TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(width, height)
                    gravity = if (viewType == TYPE_BRAND) Gravity.CENTER else Gravity.START
                    setPadding(padding, padding, padding, padding)
                },
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (holder !is RowViewHolder) return
        when (val item = getItem(position)) {
            is Brand -> {
                // Blank parts are dropped, so a brand with a name and a blank description shows
                // one line.
                holder.text.text = listOf(item.name, item.description).filter { it.isNotBlank() }.joinToString("\n")
                // Clears a product click listener that a recycled view may still carry.
                holder.text.setOnClickListener(null)
            }
            is HeroProduct -> {
                // A product without a price shows only its title.
                holder.text.text = listOfNotNull(item.title, item.priceDisplay?.price).joinToString("\n")
                holder.text.setOnClickListener {
                    // The position is read when the row is clicked, from bindingAdapterPosition.
                    // When a brand row is shown, that row is counted in the position.
                    val tracking = ProductDetailsScreen.SourceTrackingInfo(
                        fromLocation = eventLocation,
                        positionInList = holder.bindingAdapterPosition,
                    )
                    activity.startActivity(ProductDetailsIntentFactory(item.id, tracking).createIntent(activity))
                }
            }
        }
    }

    companion object {
        const val TYPE_BRAND = 0
        const val TYPE_PRODUCT = 1
        const val TYPE_LOADING = 2
    }
}
