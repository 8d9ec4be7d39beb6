/*
 * Wraps a feed response that carries products into a horizontally scrolling product carousel item.
 * On construction each element of the response's products list is deserialized with Gson into a
 * CatalogItemResponse and wrapped as a CatalogItem, unless the item type is UNIVERSAL_PRODUCTS, in
 * which case productList stays empty. The product count decides presentation: exactly one product
 * makes the item featured, which changes its view type and its analytics item_type, and shows a
 * featured tag. The item keeps a reference to a bound EcommerceViewHolder so that updateItemsAdded
 * and clearViewsInMemory can reach the current adapter.
 */
package st.babyli.babylist.data.feed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.m_2
import st.babyli.babylist.R
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.network.responses.CatalogItemResponse
import st.babyli.babylist.network.responses.FeedItemResponse

open class EcommerceFeedItem(feedItemResponse: FeedItemResponse) : FeedItem(feedItemResponse) {

    /**
     * Set by viewHolder() or by the first bind while it is null; cleared by clearViewsInMemory,
     * after which updateItemsAdded does nothing until the item is bound again.
     */
    private var viewHolder: EcommerceViewHolder? = null

    var productList: List<CatalogItem>
    private val gsonInstance = Gson()

    init {
        // A response without an id gets "-1", so itemId never returns null.
        id = feedItemResponse.id ?: "-1"

        productList = mutableListOf()
        if (type != TYPE.UNIVERSAL_PRODUCTS.value) {
            productList = buildProductList(feedItemResponse.products)
        }
    }

    private fun buildProductList(productList: List<m_2>?): List<CatalogItem> {
        val productListOut = mutableListOf<CatalogItem>()
        if (productList != null)
            for (product in productList) {
                // A JSON syntax error from Gson here propagates out of the constructor, so the
                // whole feed item fails to build.
                val catalogItem = gsonInstance.fromJson(product, CatalogItemResponse::class.java)
                productListOut.add(CatalogItem(catalogItem))
            }
        return productListOut.toList().toMutableList()
    }

    fun clearViewsInMemory() {
        viewHolder?.destroyViews()
        viewHolder = null
    }

    override fun feedItemType(): String? {
        return type
    }

    override fun impressionData(): HashMap<String, String> {
        val impressionMap = super.impressionData()
        // For example, a single product gives item_type FeaturedProduct, while two or more give
        // Product.
        if (isFeaturedProduct())
            impressionMap["item_type"] = "FeaturedProduct"
        else
            impressionMap["item_type"] = "Product"
        return impressionMap
    }

    override fun interactionData(feedProduct: CatalogItem?, itemSelected: Boolean): HashMap<String, String> {
        // Built on impressionData, so item_type and the base fields are included; product_id and
        // product_title are added only when a product is given.
        val dataMap = impressionData()
        if (itemSelected)
            dataMap["event_type"] = "itemSelected"
        else
            dataMap["event_type"] = "productAdded"
        if (feedProduct != null) {
            dataMap["product_id"] = feedProduct.id.toString()
            dataMap["product_title"] = feedProduct.title
        }
        return dataMap
    }

    open fun isFeaturedProduct(): Boolean {
        // Exactly one product counts as featured; zero products is not featured and also fails
        // isSupported.
        return productList.size == 1
    }

    override fun isSupported(): Boolean {
        return productList.isNotEmpty()
    }

    override fun itemId(): String {
        return id
    }

    fun updateItemsAdded() {
        viewHolder?.updateAdapter()
    }

    override fun viewHolder(view: View): FeedItemViewHolder {
        // Each call creates a fresh holder and replaces any stored one.
        viewHolder = EcommerceViewHolder(view)
        return viewHolder!!
    }

    override fun viewType(): Int {
        return if (isFeaturedProduct())
            TYPE.ECOMMERCE_FEATURED.ordinal
        else
            TYPE.ECOMMERCE.ordinal
    }

    override fun layoutResource(): Int {
        return R.layout.feed_item_ecommerce
    }

    open class EcommerceViewHolder(private val mRootView: View) : FeedItemViewHolder(mRootView) {
        private val mRecycler: RecyclerView = mRootView.findViewById(R.id.feed_product_recycler)
        private val mTitle: TextView = mRootView.findViewById(R.id.tv_ecomm_title)
        private val mTeaser: TextView = mRootView.findViewById(R.id.tv_ecomm_teaser)

        init {
            // Set once per holder; bindViewHolder only swaps adapters.
            mRecycler.layoutManager = LinearLayoutManager(mRecycler.context, RecyclerView.HORIZONTAL, false)
        }

        override fun bindViewHolder(feedItem: FeedItem) {
            // Requires an EcommerceFeedItem; any other FeedItem fails this cast.
            val ecommFeedItem = feedItem as EcommerceFeedItem
            mTitle.text = ecommFeedItem.title
            mTeaser.text = ecommFeedItem.teaser
            if (ecommFeedItem.isFeaturedProduct()) {
                val tagView = mRootView.findViewById<LinearLayout>(R.id.featured_tag)
                tagView.visibility = View.VISIBLE
            }
            mTeaser.visibility = if (ecommFeedItem.teaser.isBlank()) View.GONE else View.VISIBLE
            if (ecommFeedItem is UniversalProductsFeedItem) {
                // Only the first holder to bind an item with no stored holder is remembered; a
                // later bind from another holder leaves the stored one in place.
                if (ecommFeedItem.viewHolder == null)
                    ecommFeedItem.viewHolder = this
                mRecycler.adapter = UniversalProductAdapter(mRecycler.context, ecommFeedItem.universalProductList, ecommFeedItem)
            } else {
                if (ecommFeedItem.viewHolder == null)
                    ecommFeedItem.viewHolder = this
                mRecycler.adapter = FeedProductAdapter(mRecycler.context, ecommFeedItem.productList, ecommFeedItem)
            }
        }

        fun destroyViews() {
            // Dispatches on the adapter's concrete type; with no adapter or another adapter type
            // nothing happens.
            when (mRecycler.adapter) {
                is FeedProductAdapter -> (mRecycler.adapter as FeedProductAdapter).clearViews()
                is UniversalProductAdapter -> (mRecycler.adapter as UniversalProductAdapter).clearViews()
            }

        }

        fun updateAdapter() {
            when (mRecycler.adapter) {
                is FeedProductAdapter -> (mRecycler.adapter as FeedProductAdapter).updateAddButtonForAllViews()
                is UniversalProductAdapter -> (mRecycler.adapter as UniversalProductAdapter).updateAddButtonForAllViews()
            }
        }

    }
}
