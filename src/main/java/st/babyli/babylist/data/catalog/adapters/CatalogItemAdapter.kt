/*
 * Shows a catalog category as a RecyclerView list made of an optional header row for the category
 * followed by one row per item that passes the current filters. setItems builds a flat mixed
 * dataset (category first when present, then filtered items), getItemViewType picks the row kind
 * from each entry's runtime type, and onCreateViewHolder and onBindViewHolder dispatch on that
 * kind. Binding a header copies its sort, filter and in-stock buttons into adapter fields, so
 * configureFilterButtons and showHeaderControls can restyle them later; those fields stay null
 * until a header has been bound. Row taps go to the optional listener.
 */
package st.babyli.babylist.data.catalog.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.willy.ratingbar.ScaleRatingBar
import e.h.m.x
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.catalog.CatalogItemListFragment
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.catalog.CatalogCategory
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.filters.CatalogFilters
import st.babyli.babylist.databinding.CatalogItemCellBinding
import st.babyli.babylist.databinding.CatalogItemHeaderCellBinding
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.helpers.ColorHelper

/**
 * mContext is the hosting Fragment; it supplies the inflater and display density, and is cast to
 * CatalogItemListFragment to wire the header buttons.
 */
class CatalogItemAdapter(
    private val mContext: Fragment,
    private var category: CatalogCategory?,
    private var items: List<CatalogItem>,
    private var filters: CatalogFilters,
    private var listener: CatalogItemAdapterOnClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved at construction through requireActivity, so the adapter must be created while the
     * fragment is attached to an activity.
     */
    private val inflater: LayoutInflater =
        mContext.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Mixed list: index 0 is the CatalogCategory when one was given, and every other entry is a
     * CatalogItem.
     */
    private var dataset: List<Any>
    /**
     * These button fields point at the buttons of the most recently bound header and are null
     * before any header is bound.
     */
    var buttonFilter: Button? = null
    var buttonInStock: Button? = null
    private var buttonSort: Button? = null
    /**
     * Measured pixel height of the header as last configured.
     */
    private var headerHeight = 0
    /**
     * Most recently created header holder; showHeaderControls does nothing while this is null.
     */
    private var headerViewHolder: HeaderViewHolder? = null

    init {
        // The property has no initializer, and a call to setItems does not count as assigning it,
        // so it is set to an empty list before setItems overwrites it.
        dataset = listOf()
        setItems(this.category, this.items, this.filters)
    }

    /**
     * Stores the filters, then restyles each header button by whether its filter is on; the filter
     * button counts as on when areAnyFiltersEnabled(true, true) is true.
     */
    fun configureFilterButtons(catalogFilters: CatalogFilters = this.filters) {
        this.filters = catalogFilters
        configureFilterButton(this.buttonInStock, catalogFilters.inStock.isEnabled)
        configureFilterButton(this.buttonFilter, catalogFilters.areAnyFiltersEnabled(true, true))
        configureFilterButton(this.buttonSort, catalogFilters.sort.isEnabled)
    }

    private fun configureHeaderViewHolder(headerViewHolder: HeaderViewHolder, cat: CatalogCategory) {
        headerViewHolder.title.text = cat.title
        // A null or empty teaser removes the subtitle with GONE, so it takes no space.
        if (cat.teaserText.isNullOrEmpty()) {
            headerViewHolder.subTitle.visibility = View.GONE
        } else {
            headerViewHolder.subTitle.text = cat.teaserText
            headerViewHolder.subTitle.visibility = View.VISIBLE
        }
        this.buttonFilter = headerViewHolder.buttonFilter
        this.buttonInStock = headerViewHolder.buttonInStock
        this.buttonInStock?.let { x.a(it, cat.id != 278) }
        this.buttonSort = headerViewHolder.buttonSort
        // Reapplies the holder's saved flag so a rebound header keeps the control visibility last
        // set by showHeaderControls.
        showHeaderControls(headerViewHolder.showControls)
        // Click handlers and button styling are applied here only when the host is a
        // CatalogItemListFragment; with any other host the buttons get no listeners.
        if (this.mContext is CatalogItemListFragment) {
            this.buttonSort?.setOnClickListener { (this.mContext as CatalogItemListFragment).showSortOptions(this.filters.sort) }
            this.buttonFilter?.setOnClickListener { (this.mContext as CatalogItemListFragment).showFilters() }
            this.buttonInStock?.setOnClickListener { (this.mContext as CatalogItemListFragment).toggleInStockFilter() }
            configureFilterButtons()
        }
        // The literal text "null", in any case, is treated like a missing URL. With a teaser image
        // the header is fixed at 270dp, for example 540 px at density 2.0.
        if (!cat.teaserImageUrl.isNullOrEmpty() && !cat.teaserImageUrl.equals("null", ignoreCase = true)) {
            // 270dp converted to pixels
            headerViewHolder.root.layoutParams.height = (270 * (this.mContext.activity as BaseActivity).getDisplayMetrics().density).toInt()
        }
        // Measuring with zero specs (UNSPECIFIED) gives the header's natural height, which is then
        // recorded in headerHeight.
        headerViewHolder.root.measure(0, 0)
        this.headerHeight = headerViewHolder.root.measuredHeight
    }

    private fun configureItemViewHolder(itemViewHolder: ItemViewHolder, category: CatalogCategory?, item: CatalogItem) {
        itemViewHolder.brand.text = item.brand
        itemViewHolder.title.text = item.shortTitle
        val str = item.priceDisplay
        val havePrice = item.hasNonZeroPrice()
        val noPrice = !havePrice
        // A price range needs both bounds positive and different, for example min 10.0 and max
        // 25.0, which is shown as the two formatted values joined by " - ".
        val multiPrice = item.minPrice > 0.0 && item.maxPrice > 0.0 && item.minPrice != item.maxPrice
        // A struck-through retail price needs price and msrp both positive and different.
        val strikethroughPrice = item.price > 0.0 && item.msrp > 0.0 && item.price != item.msrp
        // INVISIBLE rather than GONE keeps the rating bar's space, so rows line up whether or not
        // a rating is shown.
        if (item.rating.toFloat() == 0.0f || noPrice) {
            itemViewHolder.rating.visibility = View.INVISIBLE
        } else {
            itemViewHolder.rating.visibility = View.VISIBLE
            itemViewHolder.rating.rating = item.rating.toFloat()
        }
        // The review count appears only with a positive count, a positive rating and a price;
        // otherwise the text is cleared so a recycled row shows nothing stale.
        if (item.reviewCount > 0 && item.rating.toFloat() > 0.0f && !noPrice) {
            itemViewHolder.tvRating.text = item.reviewCount.toString()
        } else {
            itemViewHolder.tvRating.text = ""
        }
        itemViewHolder.tvProductOptions.text = item.productOptionsCTA
        itemViewHolder.merchandising.text = if (item.isAvailableOnBabylist) item.merchandisingMessage else ""
        if (noPrice) {
            itemViewHolder.price.visibility = View.INVISIBLE
            itemViewHolder.priceRetail.visibility = View.GONE
        } else {
            itemViewHolder.price.visibility = View.VISIBLE
            // The strikethrough case wins over a range: price 20, msrp 30, min 15 and max 25 shows
            // priceDisplay with msrpDisplay struck through, not the range.
            if (strikethroughPrice) {
                itemViewHolder.price.text = str
                itemViewHolder.priceRetail.text = item.msrpDisplay
                itemViewHolder.priceRetail.paintFlags = itemViewHolder.priceRetail.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemViewHolder.priceRetail.visibility = View.VISIBLE
            } else {
                if (multiPrice) {
                    val multipricespan = CurrencyFormatter.format(item.minPrice) + " - " + CurrencyFormatter.format(item.maxPrice)
                    itemViewHolder.price.visibility = View.VISIBLE
                    itemViewHolder.price.text = multipricespan
                    itemViewHolder.priceRetail.text = ""
                    itemViewHolder.priceRetail.visibility = View.GONE
                } else {
                    itemViewHolder.price.text = str
                    itemViewHolder.priceRetail.text = ""
                    itemViewHolder.priceRetail.visibility = View.GONE
                }
            }
        }
        // Prefers the large image, then the thumbnail; with neither, the placeholder drawable is
        // loaded.
        val imgUrl: String? = when {
            item.imageLargeURL.isNotEmpty() -> {
                item.imageLargeURL
            }
            item.imageThumbURL.isNotEmpty() -> {
                item.imageThumbURL
            }
            else -> {
                null
            }
        }
        if (imgUrl != null) {
            // Picasso loads asynchronously, so this catch only sees errors raised while the
            // request is being set up, not download failures; those errors show the placeholder
            // and are reported with the item and URL.
            try {
                Picasso.get().load(imgUrl).into(itemViewHolder.imageView)
            } catch (e: Exception) {
                Picasso.get().load(R.drawable.category_placeholder).into(itemViewHolder.imageView)
                ErrorHandler.recordCatalogImageException(e, item, imgUrl)
            }
        } else {
            Picasso.get().load(R.drawable.category_placeholder).into(itemViewHolder.imageView)
        }
        // A missing badge or badge URL hides the badge and clears its description, so a recycled
        // row is not read aloud with an old title.
        if (item.productBadge?.imageUrl.isNullOrEmpty()) {
            itemViewHolder.productBadge.visibility = View.INVISIBLE
            itemViewHolder.productBadge.contentDescription = ""
        } else {
            itemViewHolder.productBadge.visibility = View.VISIBLE
            Picasso.get().load(item.productBadge?.imageUrl).into(itemViewHolder.productBadge)
            itemViewHolder.productBadge.contentDescription = item.productBadge?.title
        }
        // The in-stock-soon label shows only for items not available on Babylist, and never when
        // the category id is 278; a null category never equals 278.
        itemViewHolder.tvInStockSoon.visibility = if (item.isAvailableOnBabylist || category?.id == 278) View.GONE else View.VISIBLE
        AccessibilityHelper.setContentDescription(itemViewHolder.imageView, item.title)
        // The listener is read when the tap happens, so a listener set later through
        // setOnClickListener still receives taps.
        itemViewHolder.root.setOnClickListener {
            if (listener != null) {
                listener?.onRowClicked(item)
            }
        }
    }

    /**
     * Null buttons and buttons that are not VISIBLE are left unchanged. A checked button gets the
     * filled eggplant pill with white text; otherwise it gets the thin outline style. Drawables
     * are loaded from the application instance.
     */
    fun configureFilterButton(button: Button?, isChecked: Boolean) {
        val context = BabyListApplication.getInstance()
        if (button == null || button.visibility != View.VISIBLE) {
            return
        }
        if (isChecked) {
            button.background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant)
            button.setTextColor(ColorHelper.getColor(R.color.white))
            return
        }
        button.background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant_outline_thin_filled_white)
        button.setTextColor(ContextCompat.e(context, R.color.selectable_eggplant_to_white))
    }

    /**
     * There is no bounds check, so a position outside the dataset throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): Any {
        return dataset[position]
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    /**
     * -1 is returned for entries that are neither type, although setItems only ever adds
     * categories and items.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is CatalogItem -> {
                CATALOG_ITEM_VIEW
            }
            is CatalogCategory -> {
                HEADER_VIEW
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Any type other than an item row is bound as a header, which matches onCreateViewHolder's
     * fallback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CATALOG_ITEM_VIEW) {
            configureItemViewHolder(holder as ItemViewHolder, this.category, getItem(position) as CatalogItem)
        } else {
            configureHeaderViewHolder(holder as HeaderViewHolder, getItem(position) as CatalogCategory)
        }
    }

    /**
     * Each header created here replaces the stored headerViewHolder, so showHeaderControls always
     * updates the latest header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CATALOG_ITEM_VIEW) {
            ItemViewHolder(inflater.inflate(R.layout.catalog_item_cell, parent, false))
        } else {
            val headerViewHolder = HeaderViewHolder(inflater.inflate(R.layout.catalog_item_header_cell, parent, false))
            this.headerViewHolder = headerViewHolder
            headerViewHolder
        }
    }

    /**
     * Only the items returned by filter.applyFilters reach the dataset, with the category
     * prepended when it is non-null; notifyDataSetChanged then redraws every row.
     */
    fun setItems(category: CatalogCategory?, items: List<CatalogItem>, filter: CatalogFilters) {
        this.filters = filter
        this.category = category
        this.dataset = arrayListOf<Any>().apply {
            category?.let { add(it) }
            addAll(filter.applyFilters(items))
        }

        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: CatalogItemAdapterOnClickListener) {
        this.listener = listener
    }

    /**
     * Only the sort and filter buttons are toggled here. The flag is also saved on the holder so
     * the next header binding reapplies it.
     */
    fun showHeaderControls(show: Boolean) {
        if (this.headerViewHolder != null) {
            val buttonSort = this.buttonSort
            if (buttonSort != null) {
                x.a(buttonSort, show)
            }
            val btnFilter = this.buttonFilter
            if (btnFilter != null) {
                x.a(btnFilter, show)
            }
            // Non-null was checked above.
            this.headerViewHolder!!.showControls = show
        }
    }

    interface CatalogItemAdapterOnClickListener {
        fun onRowClicked(item: CatalogItem)
    }

    /**
     * showControls starts true, so a new header shows its controls until showHeaderControls(false)
     * is called.
     */
    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root = itemView
        var binding: CatalogItemHeaderCellBinding = CatalogItemHeaderCellBinding.bind(itemView)
        var title: TextView = binding.tvTitle
        var subTitle: TextView = binding.tvSubTitle
        var buttonFilter: Button = binding.layoutOptions.buttonFilter
        var buttonSort: Button = binding.layoutOptions.buttonSort
        var buttonInStock: Button = binding.layoutOptions.buttonInStock
        var showControls = true
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CatalogItemCellBinding = CatalogItemCellBinding.bind(itemView)
        var title: TextView = binding.titleTextView
        var price: TextView = binding.priceTextView
        var priceRetail: TextView = binding.priceRetailTextView
        val productBadge: ImageView = binding.ivProductBadge
        var imageView: ImageView = binding.imageView
        var brand: TextView = binding.brandTextView
        var tvRating: TextView = binding.tvRating
        var rating: ScaleRatingBar = binding.ratingBar
        var merchandising: TextView = binding.merchandisingTextView
        var root = itemView
        var tvInStockSoon: TextView = binding.tvInStockSoon
        var tvProductOptions: TextView = binding.tvProductOptionCta
    }

    /**
     * Row kind codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val CATALOG_ITEM_VIEW = 1
        private const val HEADER_VIEW = 0
    }
}
