/*
 * Shows a list of UniversalProduct values as product cards in a RecyclerView, either as a feed row
 * or as "add next" suggestions tied to a RegItem. The adapter picks the layout and orientation
 * from its mode and dataset size, creates UniversalProductViewHolder instances and passes its add
 * source to each one. It keeps every holder it creates so that updateAddButtonForAllViews can
 * recheck each add button against the default Registry. In each holder, card taps and add-button
 * taps both go through addOrViewItem. That method first records a tracking event, then either adds
 * the product, preferring a Babylist offer, or opens a detail screen, a browser page or an offers
 * sheet.
 */
package st.babyli.babylist.data.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.BrowserActivity
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.AddItemSource
import st.babyli.babylist.data.ItemOffer
import st.babyli.babylist.data.UniversalProduct
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.databinding.DialogUniversalOffersBinding
import st.babyli.babylist.utility.EventTracker
class UniversalProductAdapter(private val context: Context,
                           private val dataset: List<UniversalProduct>,
                           private val feedItem: UniversalProductsFeedItem?,
                           private val mode: Mode,
                           private val attribution: AddItemAttribution): RecyclerView.Adapter<UniversalProductAdapter.UniversalProductViewHolder>(){

    /**
     * Feed constructor: fixes FEED mode and FEED attribution; addItemSource keeps its FEED
     * default.
     */
    constructor(context: Context,
                dataset: List<UniversalProduct>,
                feedItem: UniversalProductsFeedItem):
            this(context, dataset, feedItem, Mode.FEED, AddItemAttribution.FEED)

    constructor(context: Context,
                dataset: List<UniversalProduct>,
                regItem: RegItem,
                mode: Mode,
                attribution: AddItemAttribution):
            this(context, dataset, null, mode, attribution){
        // This body runs after the class's property initializers, so these assignments replace the
        // defaults declared below. Holders created afterwards get the reg item and the ADD_NEXT
        // source.
        addNextSourceRegItem = regItem
        addItemSource = AddItemSource.ADD_NEXT
    }

    //MARK: Nested Types

    enum class Mode {
        ADD_NEXT,
        FEED
    }

    class UniversalProductViewHolder(private val view: View,
                                  parentFeedItem: UniversalProductsFeedItem?,
                                  private val sourceRegItem: RegItem?,
                                  private val attribution: AddItemAttribution):
        FeedProductAdapter.FeedProductViewHolder(view, parentFeedItem, attribution) {

        lateinit var universalProduct: UniversalProduct
        /**
         * Starts as FEED and is replaced by configureAddItemSource; addOrViewItem reads it to
         * choose both the tracking event and the add source.
         */
        private var addSource = AddItemSource.FEED
        private val eventTracker = EventTracker.Provider2.getInstance()
        private val offersRecycler = view.findViewById<RecyclerView>(R.id.recycler_offer_icons)

        override fun configureAddButton() {
            // updateAddButtonForAllViews can reach holders that were created but never bound.
            // Without this check, reading the lateinit would throw.
            if (::universalProduct.isInitialized) {
                val registry = Registry.defaultRegistry()
                checkAddButton(registry.containsItemWithProductId(universalProduct.id))
            }
        }

        //MARK: Actions
        private fun addOrViewItem(intentToAdd: Boolean){

            //track product click
            val addSource = addSource
            val parentFeedItem = parentFeedItem
            // ADD_NEXT events need the source reg item and FEED events need the parent feed item.
            // Any other combination records nothing.
            if (addSource == AddItemSource.ADD_NEXT && sourceRegItem != null){
                if (intentToAdd){
                    eventTracker.trackAddNextItemAdded( sourceRegItem, universalProduct)
                } else {
                    eventTracker.trackAddNextItemClicked( sourceRegItem, universalProduct)
                }
            } else if (addSource == AddItemSource.FEED && parentFeedItem != null) {
                if (intentToAdd) {
                    eventTracker.trackFeedProductAdded(parentFeedItem, product)
                } else {
                    eventTracker.trackFeedProductClicked(parentFeedItem, product, !intentToAdd)
                }
            }

            // A product with no offers is only tracked; nothing is added or opened.
            if (universalProduct.offers().isNotEmpty()){
                //try to find Babylist offer
                if (intentToAdd){
                    // Example: offers [retailer A, Babylist] picks the Babylist offer; offers [A,
                    // B] picks A, which then takes the external path below.
                    val babylistOffer = universalProduct.offers().firstOrNull { offer ->
                        offer.isBabylistOffer()
                    } ?: universalProduct.offers().first()

                    if (babylistOffer.isBabylistOffer()){
                        val uri = Uri.parse(babylistOffer.originalURL)
                        // Calls super explicitly because this class overrides addItemToRegistry to
                        // route back into addOrViewItem. Calling this version would loop.
                        super.addItemToRegistry(uri, addSource)
                    } else {
                        universalProduct.asExternalProduct(babylistOffer, addSource).sendToServer(itemAddedListener);
                    }
                } else {
                    // Several offers open the chooser sheet; a single offer goes straight to its
                    // detail.
                    if (universalProduct.hasMultipleOffers()){
                        showOffersDialog(universalProduct)
                    } else {
                        openItemDetail(universalProduct.offers().first())
                    }
                }
            }
        }

        /**
         * A null offer does nothing. A Babylist offer opens the catalog screen, and any other
         * offer opens the browser.
         */
        private fun openItemDetail(offer: ItemOffer?) {
            offer?.let {
                if (it.isBabylistOffer()){
                   openCatalogItemActivity(universalProduct.asCatalogItem())
                } else {
                   openOfferInBrowser(it)
                }
            }
        }

        private fun openOfferInBrowser(offer: ItemOffer) {
            val intent = Intent(view.context, BrowserActivity::class.java)
            intent.putExtra("st.babyli.attribution", attribution.value)
            intent.putExtra("BROWSER_ACT_URL", offer.originalURL)
            view.context.startActivity(intent)
            (view.context as? BaseActivity)?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        }

        private fun showOffersDialog(product: UniversalProduct){
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
            val dialogBinding = DialogUniversalOffersBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(dialogBinding.root)

            dialogBinding.closeButton.setOnClickListener {
                dialog.dismiss()
            }

            val thumbnailUrl = product.image?.thumbnailUrl
            // The image loads only for a non-blank thumbnail URL; otherwise the image view keeps
            // its layout default.
            if (!thumbnailUrl.isNullOrBlank()) {
                Picasso.get().load(thumbnailUrl).into(dialogBinding.ivProductImage)
            }

            val brand = product.brand
            if (!brand.isNullOrBlank()) {
                dialogBinding.tvProductBrand.text = product.brand
            } else {
                // INVISIBLE rather than GONE keeps the brand line's space, so the name does not
                // shift up.
                dialogBinding.tvProductBrand.visibility = View.INVISIBLE
            }

            dialogBinding.tvProductName.text = product.name
            dialogBinding.recyclerOffers.adapter = UniversalOfferAdapter(view.context, product, attribution)
            dialogBinding.recyclerOffers.context.let {
                dialogBinding.recyclerOffers.layoutManager = LinearLayoutManager(it)
            }
            // Freezes layout and scrolling of the offers list once its adapter and layout manager
            // are set.
            dialogBinding.recyclerOffers.suppressLayout(true)

            dialog.show()
        }

        /**
         * Ignores both arguments and goes through addOrViewItem, so every add is tracked and picks
         * its offer there.
         */
        override fun addItemToRegistry(uri: Uri, addSource: AddItemSource) {
            this.addOrViewItem(intentToAdd = true)
        }

        //MARK: Configuration
        fun configureAddItemSource(source: AddItemSource){
            addSource = source
            // Keeps this holder's copy and the base class's copy of the source in step.
            super.addItemSource = source
        }

        /**
         * Must run before any tap is handled, because it assigns universalProduct, which
         * addOrViewItem and configureAddButton read.
         */
        fun configureViewHolderForProduct(product: UniversalProduct, horizontalOrientation: Boolean){
            universalProduct = product
            super.configureViewHolderForProduct(universalProduct.asCatalogItem(), horizontalOrientation)
            // Forces the price visible and replaces whatever text the base configuration set with
            // the universal price display.
            super.price.visibility = View.VISIBLE
            super.price.text = universalProduct.priceDisplay()

            productCard.setOnClickListener {
                this.addOrViewItem(intentToAdd = false)
            }

            button.setOnClickListener {
                this.addOrViewItem(intentToAdd = true)
            }

            // Placed after universalProduct is assigned, so the initialization check passes and
            // the button reflects the registry.
            configureAddButton()

            // The row of offer icons is shown only when the product has offers and is removed from
            // layout otherwise.
            if (product.offers().isNotEmpty()){
                offersRecycler.visibility = View.VISIBLE
                offersRecycler.adapter = UniversalOfferAdapter(view.context, product, true, attribution)
                offersRecycler.context.let {
                    offersRecycler.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                }
                offersRecycler.suppressLayout(true)
            }
            else {
                offersRecycler.visibility = View.GONE
            }
        }
    }

    /**
     * The reg-item constructor overwrites this default and the one below.
     */
    private var addItemSource: AddItemSource = AddItemSource.FEED
    /**
     * Only clearViews empties this list. Recycled holders stay in it, so every refresh reaches all
     * holders ever created.
     */
    private val views = mutableListOf<FeedProductAdapter.FeedProductViewHolder>()
    private var addNextSourceRegItem: RegItem? = null

    //MARK: Computed
    private fun isFeaturedProduct(): Boolean{
        // A dataset of exactly one product gets the featured layout.
        return dataset.size == 1
    }

    fun clearViews(){
        views.clear()
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun updateAddButtonForAllViews() {
        feedItem?.let {
            Log.d(TAG, "Updating universal products for ecomm ID: ${it.id}")
        }

        for (index in views) {
            index.configureAddButton()
        }
    }

    override fun onBindViewHolder(holder: UniversalProductViewHolder, position: Int) {
        // Example: one product in FEED mode gives true; three products in FEED mode give false;
        // ADD_NEXT always gives true.
        holder.configureViewHolderForProduct(dataset[position], isFeaturedProduct() || mode == Mode.ADD_NEXT)
        holder.configureAddItemSource(addItemSource)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalProductViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(
                if (mode == Mode.ADD_NEXT || isFeaturedProduct()) R.layout.feed_featured_product_item else R.layout.feed_product_item,
                parent,
                false
            )

        val vh = UniversalProductViewHolder(itemView, feedItem, addNextSourceRegItem, attribution)
        views.add(vh)

        // Set at creation as well as on every bind, so the holder has the right source before its
        // first bind.
        vh.configureAddItemSource(addItemSource)
        return vh
    }

    companion object {
        private const val TAG = "UNIVERSAL"
    }
}
