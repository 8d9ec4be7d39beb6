/*
 * Feeds a RecyclerView from a mixed list of catalog rows: category cards, a store-home header,
 * category headers and a footer. getItemViewType picks a layout resource id from each item's
 * class. onCreateViewHolder inflates that id and builds the matching holder, and onBindViewHolder
 * fills the holder from the item at the same position. Category rows load their image with Picasso
 * and send taps to one listener set through setOnClickListener.
 */
package st.babyli.babylist.data.catalog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import st.babyli.babylist.R
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.helpers.AccessibilityHelper

/**
 * mCategories is typed Any so headers, footers and categories can share one list, and adapter
 * positions index it directly.
 */
class CatalogCategoryAdapter(
    private val mContext: Context,
    private var mCategories: List<Any>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnClickListener is called, so taps before then do nothing.
     */
    private var mListener: CatalogCategoryAdapterOnClickListener? = null
    private val mInflater: LayoutInflater =
        mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var root: View
        var title: TextView
        var imageView: ImageView

        init {
            root = itemView
            title = itemView.findViewById(R.id.title) as TextView
            imageView = itemView.findViewById(R.id.item_image) as ImageView
        }
    }

    interface CatalogCategoryAdapterOnClickListener {
        fun onRowClicked(item: CatalogCategory)
    }

    private fun configureCategoryViewHolder(
        categoryViewHolder: CategoryViewHolder,
        item: CatalogCategory
    ) {
        categoryViewHolder.title.text = item.title

        // If building or starting the Picasso request throws, the card still gets the placeholder,
        // and the failure is reported with the item and its URL.
        try {
            val requestCreator = Picasso.get().load(item.imageUrl)
            requestCreator.placeholder(R.drawable.category_placeholder)
            requestCreator.into(categoryViewHolder.imageView)
        } catch (e: Exception) {
            Picasso.get().load(R.drawable.category_placeholder).into(categoryViewHolder.imageView)
            ErrorHandler.recordCatalogImageException(e, item, item.imageUrl)
        }

        categoryViewHolder.imageView.contentDescription = AccessibilityHelper.describe(item.title)


        // The listener is read at tap time, not bind time, so a listener set later still receives
        // taps on rows already bound.
        categoryViewHolder.root.setOnClickListener {
            mListener?.onRowClicked(item)
        }

    }

    fun getItem(position: Int): Any {
        return mCategories[position]
    }

    override fun getItemCount(): Int {
        return this.mCategories.size
    }

    /**
     * The returned value is also a layout id. A header with a null category is the store-home
     * header, and any item of another class falls back to the category card layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.getItem(position)
        return when (item) {
            is CatalogCategory -> CATALOG_CATEGORY_VIEW
            is CatalogHeader -> {
                if (item.isStoreHomeHeader) HOME_HEADER_VIEW else CATALOG_HEADER_VIEW
            }
            is CatalogFooter -> FOOTER_VIEW
            else -> CATALOG_CATEGORY_VIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Dispatches on the holder built for this position's view type, so each cast below matches
        // the item class chosen in getItemViewType.
        when (holder) {
            is CatalogFooter.CatalogFooterViewHolder -> {
                // Footers show a static layout and bind no data.
                return
            }
            is CatalogHeader.HomeHeaderViewHolder -> {
                holder.configureStoreHomeHeaderViewHolder()
            }
            is CatalogHeader.CategoryHeaderViewHolder -> {
                holder.configureCategoryHeaderViewHolder((item as CatalogHeader).category)
            }
            is CategoryViewHolder -> {
                configureCategoryViewHolder(holder, item as CatalogCategory)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is itself a layout resource id, so it is inflated directly. attachToRoot is
        // false because the RecyclerView attaches the row itself.
        val v: View = mInflater.inflate(viewType, parent, false)
        return when (viewType) {
            HOME_HEADER_VIEW -> CatalogHeader.HomeHeaderViewHolder(
                v
            )
            CATALOG_HEADER_VIEW -> CatalogHeader.CategoryHeaderViewHolder(
                v
            )
            FOOTER_VIEW -> CatalogFooter.CatalogFooterViewHolder(v)
            CATALOG_CATEGORY_VIEW -> CategoryViewHolder(
                v
            )
            else -> CategoryViewHolder(
                v
            )

        }
    }


    /**
     * Each view type is a distinct layout id, so onCreateViewHolder can inflate it without a
     * lookup table.
     */
    companion object {
        const val CATALOG_CATEGORY_VIEW = R.layout.category_list_card
        const val CATALOG_HEADER_VIEW = R.layout.catalog_category_header_cell
        const val FOOTER_VIEW = R.layout.catalog_footer
        const val HOME_HEADER_VIEW = R.layout.catalog_home_header_cell
    }


    fun setOnClickListener(listener: CatalogCategoryAdapterOnClickListener) {
        mListener = listener
    }


}
