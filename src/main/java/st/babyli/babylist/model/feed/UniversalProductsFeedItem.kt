/*
 * Turns a feed response's products into a horizontally scrolling product row, and records how that
 * row was seen and used. The products are filtered and mapped once, at construction. The size of
 * the resulting list decides whether the row counts as a single featured product, which sets the
 * tag visibility, the tracking type and the analytics item type. Binding links a holder and this
 * item both ways, so the item can later ask that holder's adapter to refresh or to clear its added
 * products. The adapter's callbacks for selecting a variant or adding a product reach the feed
 * view model as actions.
 */
package st.babyli.babylist.model.feed

import bottomsheet.BottomSheetNavigator

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.UniversalProductsAdapter

import databinding.UniversalProductsBinding

import of.UniversalProductMapper

import st.babyli.babylist.api.model.FeedItemResponse
import st.babyli.babylist.feature.feed.FeedViewModel
import st.babyli.babylist.model.AddItemAttribution
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.UniversalOfferDialogMode
import st.babyli.babylist.model.catalog.CatalogItem
import st.babyli.babylist.model.interfaces.FeedItemViewHolder
import st.babyli.babylist.model.product.UniversalProduct
import st.babyli.babylist.model.registry.UniversalProductParent

open class UniversalProductsFeedItem(feedItemResponse: FeedItemResponse) :
    FeedItem(feedItemResponse) {

    /**
     * Holder currently bound to this item, kept so updateItemsAdded and clearViewsInMemory can reach
     * its adapter; null before binding, after clearing and after the holder is rebound elsewhere.
     */
    private var viewHolder: UniversalProductsViewHolder? = null

    // Only products that have at least one offer are shown
    var universalProductList: List<UniversalProduct> = feedItemResponse.products
        ?.filter { it.offers.isNotEmpty() }
        .orEmpty()
        .map(UniversalProductMapper::map)

    /**
     * Clears the added products held by the bound holder's adapter, then drops the link, so a
     * later updateItemsAdded does nothing until the item is bound again.
     */
    fun clearViewsInMemory() {
        viewHolder?.destroyViews()
        viewHolder = null
    }

    override fun feedItemType() = type

    override fun impressionData(): HashMap<String, String> {
        val data = super.impressionData()
        // A list of one product reports FeaturedProduct, and two or more report Products;
        // trackingType follows the same rule.
        data["item_type"] = if (isFeaturedProduct()) "FeaturedProduct" else "Products"
        return data
    }

    override fun interactionData(feedProduct: CatalogItem?, itemSelected: Boolean): HashMap<String, String> {
        // Starting from impressionData means every interaction event also carries item_type;
        // product_id and product_title are only added when a product is passed.
        val data = impressionData()

        data["event_type"] = if (itemSelected) "itemSelected" else "productAdded"
        feedProduct?.let {
            data["product_id"] = feedProduct.id.toString()
            data["product_title"] = feedProduct.title
        }
        return data
    }

    /**
     * Exactly one product with offers makes this a featured product: e.g. three response products,
     * two of them with empty offers, leave one and so count as featured.
     */
    fun isFeaturedProduct() = universalProductList.size == 1

    /**
     * An empty list after filtering, including one from a null products field, makes the item
     * unsupported.
     */
    override fun isSupported() = universalProductList.isNotEmpty()

    override fun trackingType() = if (isFeaturedProduct()) "FeaturedProduct" else "Products"

    /**
     * Does nothing when no holder is bound or when its recycler view holds no
     * UniversalProductsAdapter.
     */
    fun updateItemsAdded() {
        viewHolder?.updateAdapter()
    }

    override fun viewType() = TYPE.UNIVERSAL_PRODUCTS.ordinal

    class UniversalProductsViewHolder(
        private val binding: UniversalProductsBinding,
        private val viewModel: FeedViewModel,
        private val bottomSheetNavigator: BottomSheetNavigator
    ) : FeedItemViewHolder(binding.root) {

        private var boundItem: UniversalProductsFeedItem? = null

        override fun bind(feedItem: FeedItem) = with(binding) {
            // The layout manager is set again on every bind, giving a horizontal row that is not
            // reversed.
            recyclerView.apply {
                layoutManager = LinearLayoutManager(
                    root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
            val item = feedItem as UniversalProductsFeedItem
            title.text = item.title
            teaser.apply {
                // Teaser and optional link are joined with a space and parsed as HTML; a null link
                // adds an empty string.
                text = Html.fromHtml(
                    "${item.teaser} ${item.teaserLink.orEmpty()}",
                    Html.FROM_HTML_MODE_LEGACY
                )
                // Without this, links in the parsed HTML do not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // Visibility depends on the teaser alone, so a link with a blank teaser stays
                // hidden.
                visibility = if (item.teaser.isBlank()) View.GONE else View.VISIBLE
            }
            linearLayoutFeaturedTag.visibility = if (item.isFeaturedProduct()) View.VISIBLE else View.GONE
            // The item bound last takes this holder; the item it showed before lets go of it.
            if (boundItem?.viewHolder === this@UniversalProductsViewHolder) boundItem?.viewHolder = null
            item.viewHolder = this@UniversalProductsViewHolder
            boundItem = item
            // A new adapter is built on each bind; its callbacks send a variant selection to the
            // view model as ProductSelected and an added product as ProductAdded.
            recyclerView.adapter =
                UniversalProductsAdapter(
                    parent = UniversalProductParent.FeedItem(item),
                    source = UniversalProductsAdapter.Source(
                        addItemSource = AddItemSource.FEED,
                        addItemAttribution = AddItemAttribution.FEED,
                        universalOfferDialogMode = UniversalOfferDialogMode.FEED
                    ), // Source
                    null,
                    selectVariantCallback = { item, url ->
                        viewModel.handle(FeedViewModel.Action.ProductSelected(item, url))
                    },
                    addItemToListCallback = { product ->
                        viewModel.handle(FeedViewModel.Action.ProductAdded(product))
                    },
                    bottomSheetNavigator,
                ) // UniversalProductsAdapter
        } // bind

        /**
         * If the recycler view holds no UniversalProductsAdapter, the cast yields null and nothing
         * is cleared.
         */
        fun destroyViews() {
            (binding.recyclerView.adapter as? UniversalProductsAdapter)?.addedProducts?.clear()
        }

        fun updateAdapter() {
            (binding.recyclerView.adapter as? UniversalProductsAdapter)?.refresh()
        }

    } // UniversalProductsViewHolder
} // UniversalProductsFeedItem
