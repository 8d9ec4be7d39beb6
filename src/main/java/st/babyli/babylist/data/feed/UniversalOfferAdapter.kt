/*
 * Shows the store offers for one product as RecyclerView rows, either as a short strip of store
 * icons or as full offer rows that can open the offer or change the cart. Each secondary
 * constructor hands its offers to the primary constructor, then sets the icon flag and product
 * object, and replaces the dataset with a pruned copy. The pruned copy puts the first Babylist
 * offer first and, in icon mode, caps and reverses the list. onCreateViewHolder picks one of two
 * holders from the icon flag, and onBindViewHolder gives each holder its offer plus the adapter's
 * product object and id. In SHOP mode, full rows ask CartController whether the product is in the
 * cart, call it to add or remove, and report the result through the optional OnCartStatusChanged
 * listener.
 */
package st.babyli.babylist.data.feed

import unnamed.AnalyticsEvents

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlin.math.min
import st.babyli.babylist.Events
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.BrowserActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.BLCartItem
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ItemOffer
import st.babyli.babylist.data.UniversalProduct
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.databinding.UniversalOfferItemBinding
import st.babyli.babylist.dialogs.InterstitialDialog
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.ImageTransformation
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.responses.AmazonCartItem

/**
 * dataset and productId are vars because the secondary constructors overwrite dataset after
 * delegating. mode defaults to FEED, which hides the cart button in every full row.
 */
internal class UniversalOfferAdapter(
    private val context: Context,
    private var dataset: List<ItemOffer>,
    private var productId: Int,
    private val attribution: AddItemAttribution,
    private val mode: Mode = Mode.FEED,
    private val onCartStatusChanged: OnCartStatusChanged? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * FEED rows show a chevron and open non-Babylist offers in BrowserActivity. SHOP rows show
         * the cart or click-to-buy button and the discount line, and open non-Babylist offers in
         * ReadOnlyBrowserActivity.
         */
        enum class Mode {
            FEED,
            SHOP
        }

        /**
         * Largest number of real offers kept in icon mode. Any offers beyond it are folded into
         * one extra summary entry.
         */
        private const val MAX_ICON_DISPLAY = 3
    }

    /**
     * Set only in secondary constructor bodies, which run after the primary constructor, so it
     * must be assigned before pruneProductOffers is called for the cap to apply.
     */
    private var iconDisplayOnly = false
    /**
     * Number of offers left out of the icon strip, computed in pruneProductOffers.
     */
    private var diff = 0
    /**
     * Holds a UniversalProduct or a RegItem, depending on the constructor, and stays null for the
     * bare offer-list constructor. OfferViewHolder branches on its runtime type.
     */
    private var productEntity: Any? = null

    /**
     * Takes a bare offer list, so productId stays 0. Full rows built this way never open the
     * catalog screen, because openBabylistProduct requires a non-zero id.
     */
    constructor(
        context: Context,
        offers: List<ItemOffer>,
        iconsOnly: Boolean,
        attribution: AddItemAttribution
    ) : this(context, offers, 0, attribution) {
        iconDisplayOnly = iconsOnly
        dataset = pruneProductOffers(offers)
    }

    /**
     * Stores the product object and its id, so full rows can open the catalog screen and look the
     * product up in the cart.
     */
    constructor(
        context: Context,
        product: UniversalProduct,
        iconsOnly: Boolean,
        attribution: AddItemAttribution
    ) : this(context, product.offers(), product.id, attribution) {
        iconDisplayOnly = iconsOnly
        productEntity = product
        dataset = pruneProductOffers(product.offers())
    }

    /**
     * Delegates to the constructor above with iconsOnly false, which has already pruned. The
     * second prune here only moves the Babylist offer to the front it already holds.
     */
    constructor(
        context: Context,
        product: UniversalProduct,
        attribution: AddItemAttribution
    ) : this(context, product, false, attribution) {
        productEntity = product
        dataset = pruneProductOffers(product.offers())
    }

    /**
     * The only constructor that takes a mode and a listener. iconDisplayOnly stays false here, so
     * rows are always full, and the offers include the item's primary offer.
     */
    constructor(
        context: Context,
        regItem: RegItem,
        attribution: AddItemAttribution,
        mode: Mode,
        onCartStatusChanged: OnCartStatusChanged?
    ) : this(
        context, regItem.itemOffersWithPrimary,
        regItem.productId, attribution, mode, onCartStatusChanged
    ) {
        productEntity = regItem
        dataset = pruneProductOffers(regItem.itemOffersWithPrimary)
    }

    /**
     * Works on a copy, so the caller's list is left as it was. Outside icon mode the only change
     * is the Babylist offer's position.
     */
    private fun pruneProductOffers(offers: List<ItemOffer>): List<ItemOffer> {
        var prunedOffers: MutableList<ItemOffer> = ArrayList()
        prunedOffers.addAll(offers)

        // Moves only the first Babylist offer, and later ones keep their places. For example, [A,
        // B, BL, C] becomes [BL, A, B, C], and a list with no Babylist offer is left unchanged.
        val primaryOffer = prunedOffers.firstOrNull { it.isBabylistOffer }
        if (primaryOffer != null && prunedOffers.indexOf(primaryOffer) != 0) {
            prunedOffers.remove(primaryOffer)
            prunedOffers.add(0, primaryOffer)
        }

        if (iconDisplayOnly) {
            // dataset still holds the list handed to the primary constructor at this point, so its
            // size is the incoming offer count.
            prunedOffers = prunedOffers.take(min(dataset.size, MAX_ICON_DISPLAY)).toMutableList()

            // Example: with 5 offers, the first 3 are kept, diff becomes 2, and a summary entry
            // for 2 more offers is put in front.
            if (dataset.size > MAX_ICON_DISPLAY) {
                diff = dataset.size - MAX_ICON_DISPLAY
                prunedOffers = prunedOffers.toMutableList()
                prunedOffers.add(0, ItemOffer.additionalOffers(diff))
            }
            // Reversing puts the summary entry last and the Babylist offer just before it: [S, BL,
            // A, B] becomes [B, A, BL, S]. With three or fewer offers there is no summary entry,
            // and the Babylist offer ends up last.
            prunedOffers = prunedOffers.reversed().toMutableList()
        }

        return prunedOffers
    }

    override fun getItemCount(): Int = dataset.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val offer = dataset[position]

        // Every row of one adapter gets the same holder type, so only one branch ever runs for a
        // given adapter.
        when (viewHolder) {
            is OfferViewHolder -> viewHolder.bindViewHolder(offer, productEntity, productId)
            is OfferIconViewHolder -> viewHolder.bindViewHolder(offer)
        }
    }

    /**
     * viewType is ignored. The layout and holder depend only on iconDisplayOnly, which does not
     * change after construction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (iconDisplayOnly) {
            val view = inflater.inflate(R.layout.offer_view, parent, false)
            OfferIconViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.universal_offer_item, parent, false)
            OfferViewHolder(view, attribution, mode, onCartStatusChanged)
        }
    }

    /**
     * Called after a successful add with the cart state read back from CartController, or with
     * false after a successful remove.
     */
    interface OnCartStatusChanged {
        fun onUpdate(isInCart: Boolean)
    }

    /**
     * Compact holder that shows a store logo and, for the summary entry only, a count label.
     */
    class OfferIconViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val offerImage: ImageView = view.findViewById(R.id.iv_offer_icon)
        private val countView: TextView = view.findViewById(R.id.tv_offers_at)

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(offer: ItemOffer) {
            // Each store logo goes through ImageTransformation before Picasso places it in
            // offerImage.
            val widget = Picasso.get()
                .load(offer.image)
            with(widget) {
                transform(ImageTransformation())
            }
            widget.into(offerImage)

            // The summary entry made by ItemOffer.additionalOffers is tinted, and its
            // storeDisplayName fills both the count text and the accessibility label.
            if (offer.isFakeOffer) {
                offerImage.setColorFilter(ColorHelper.resolveColor(R.color.forest))
                countView.text =
                    view.context.getString(
                        R.string.additional_offers_at_x_stores,
                        offer.storeDisplayName
                    )
                countView.visibility = View.VISIBLE
                AccessibilityHelper.setContentDescription(
                    view,
                    view.context.getString(R.string.cd_also_available_at, offer.storeDisplayName)
                )
            } else {
                // Hidden explicitly because a recycled holder may still show the text from a
                // summary entry. Real offers use the raw store value as their accessibility label.
                countView.visibility = View.GONE
                AccessibilityHelper.setContentDescription(view, offer.store)
            }
        }
    }

    /**
     * Full offer row. The button state, the discount line and where taps lead all depend on mode
     * and on the offer's kind.
     */
    class OfferViewHolder(
        private val view: View,
        private val attribution: AddItemAttribution,
        private val mode: Mode,
        private val onCartStatusChanged: OnCartStatusChanged? = null
    ) : RecyclerView.ViewHolder(view) {

        private val binding = UniversalOfferItemBinding.bind(view)
        /**
         * Copied from the adapter on every bind, since a recycled holder may be rebound to another
         * product.
         */
        private var productEntity: Any? = null
        private var productId: Int = 0
        private val layout: ConstraintLayout = binding.layoutOffer
        private val offerImage: ImageView = binding.ivOfferImage
        private val offerText: TextView = binding.tvOfferAt
        private var addToCartButton: Button = binding.buttonAddToCart
        private val blOfferDiscountText: TextView = binding.llDiscountContainer.tvBlDiscount

        @SuppressLint("SetTextI18n")
        fun bindViewHolder(offer: ItemOffer, product: Any?, productId: Int) {
            this.productEntity = product
            this.productId = productId

            val widget = Picasso.get()
                .load(offer.image)
            with(widget) {
                transform(ImageTransformation())
            }

            widget.into(offerImage)
            // Uses the raw store value when the offer has no display name.
            offerText.text = view.context.getString(
                R.string.universal_offer_available_at,
                offer.price,
                offer.storeDisplayName ?: offer.store
            )

            when (mode) {
                Mode.FEED -> {
                    // Only the chevron and the button change in FEED mode, and the discount
                    // container keeps whatever visibility it already has.
                    binding.ivChevron.visibility = View.VISIBLE
                    addToCartButton.visibility = View.GONE
                }

                Mode.SHOP -> {
                    // Made visible first, then hidden again below unless the discount rule passes.
                    binding.llDiscountContainer.root.visibility = View.VISIBLE

                    // The button has three states: in cart (a tap removes the item), add or
                    // in-stock-soon (a tap adds it), and click-to-buy for stores the cart can't
                    // take (a tap opens the offer externally).
                    if (offer.isSupportedInCart) {
                        if (isInCorrespondingCart(offer, this.productEntity)) {
                            addToCartButton.text = view.context.getString(R.string.in_cart)
                            addToCartButton.isEnabled = true
                            addToCartButton.background =
                                ContextCompat.getDrawable(
                                    addToCartButton.context,
                                    R.drawable.pill_button_eggplant_outline
                                )
                            addToCartButton.setTextColor(
                                ColorHelper.resolveColor(R.color.selectable_eggplant_to_dark)
                            )
                            // Reads the holder's productEntity when the button is clicked, so it
                            // acts on the product from the latest bind.
                            addToCartButton.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    removeFromCart(this@OfferViewHolder.productEntity)
                                }
                            })

                        } else {
                            // This text is always replaced just below, by in_stock_soon or by add.
                            addToCartButton.text = view.context.getString(R.string.shop_add)
                            addToCartButton.setTextColor(
                                ColorHelper.resolveColor(R.color.white)
                            )
                            addToCartButton.background =
                                ContextCompat.getDrawable(
                                    addToCartButton.context,
                                    R.drawable.pill_button_eggplant
                                )
                            // Only RegItem and CatalogItem carry an availability flag, so any
                            // other product type counts as not in sync.
                            val isInSync: Boolean = when {
                                this.productEntity is RegItem -> (this.productEntity as RegItem).isAvailableOnBabylist
                                this.productEntity is CatalogItem -> (this.productEntity as CatalogItem).isAvailableOnBabylist
                                else -> false
                            }
                            // In effect, a Babylist offer whose product is not available on
                            // Babylist gets a disabled in-stock-soon button. Non-Babylist offers
                            // that the cart supports are always addable.
                            if (offer.isBabylistOffer && !(offer.isBabylistOffer && isInSync)) {
                                addToCartButton.isEnabled = false
                                addToCartButton.text =
                                    view.context.getString(R.string.in_stock_soon)
                            } else {
                                addToCartButton.text = view.context.getString(R.string.add)
                                addToCartButton.isEnabled = true
                            }

                            // Removes the click-to-buy icon that a recycled holder may still carry
                            // from the unsupported-store branch.
                            addToCartButton.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            addToCartButton.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    addToCart(offer, this@OfferViewHolder.productEntity)
                                }
                            })
                        }
                    } else {
                        addToCartButton.text = view.context.getString(R.string.shop_click_to_buy)
                        addToCartButton.isEnabled = true
                        addToCartButton.setTextColor(
                            ColorHelper.resolveColor(R.color.white)
                        )
                        addToCartButton.background =
                            ContextCompat.getDrawable(
                                addToCartButton.context,
                                R.drawable.pill_button_eggplant
                            )
                        addToCartButton.setTextColor(
                            ColorHelper.resolveColor(R.color.white)
                        )
                        // Puts the click-to-buy icon at the end edge of the button, after its
                        // text.
                        addToCartButton.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(
                                addToCartButton.context,
                                R.drawable.ic_click_to_buy
                            ),
                            null
                        )
                        addToCartButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Passes true so this tap takes the external-browser path in
                                // viewOffer, unlike a tap on the row.
                                viewOffer(offer, true)
                            }
                        })

                    }

                    // True only for a Babylist offer on a RegItem whose product is marked
                    // eligible. Any other product type fails here.
                    val isCorrespondingSyncItem =
                        offer.isBabylistOffer && (productEntity as? RegItem)?.product?.isEligibleForRegistryDiscount == true

                    // The default registry must also be eligible for the discount before the line
                    // is shown.
                    if (isCorrespondingSyncItem && Registry.defaultRegistry().isEligibleForDiscount) {
                        // Example: a price of 100.0 with a registryDiscountAmount of 15.0 gives
                        // 85.0, which CurrencyFormatter turns into the discount text. A missing
                        // price or amount counts as 0.0.
                        val discountAmount: Double = if (productEntity is RegItem) {
                            (productEntity as RegItem).product?.registryDiscountAmount ?: 0.0
                        } else {
                            (offer.priceAsDouble ?: 0.0) * BLConfig.regDiscount
                        }

                        val priceAfterDiscount =
                            (offer.priceAsDouble ?: 0.0) - discountAmount
                        val displayDiscount = CurrencyFormatter.format(priceAfterDiscount)
                        blOfferDiscountText.text = view.context.getString(
                            R.string.shop_bl_offer_discount_text,
                            displayDiscount
                        )
                        binding.llDiscountContainer.root.visibility = View.VISIBLE

                    } else {
                        // Hide the discount view
                        binding.llDiscountContainer.root.visibility = View.GONE
                    }

                    // In SHOP mode the button replaces the chevron.
                    addToCartButton.visibility = View.VISIBLE
                    binding.ivChevron.visibility = View.GONE
                }
            }

            // A tap anywhere on the row opens the offer in-app, in every mode.
            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    viewOffer(offer, false)
                }

            })
        }

        /**
         * Babylist offers go to the Babylist cart by productId. Other offers go to the Amazon cart
         * only when the product is a RegItem and the store is cart-supported; otherwise no cart
         * call is made. Both callback paths hide progress.
         */
        private fun addToCart(offer: ItemOffer, productEntity: Any?) {
            (view.context as? BaseActivity)?.setProgressVisible(false)
            val callback = object : ResultCallback {
                override fun onSuccess() {
                    (view.context as? BaseActivity)?.hideProgress()
                    // Re-reads the cart rather than assuming success means the item is in cart,
                    // then reports that state to the listener.
                    val isInCart = CartController.get().isItemInCart(productEntity)
                    onCartStatusChanged?.onUpdate(isInCart)
                }

                override fun onFailure() {
                    (view.context as? BaseActivity)?.hideProgress()
                }
            }

            // Tracks a quantity of 1 and names the product object, or the offer when there is no
            // product object.
            EventTracker
                .instance()
                .trackAddToCart(productEntity ?: offer, 1, attribution)

            if (offer.isBabylistOffer) {
                CartController.get().addItemToCart(view.context, productId, 1, null, callback)
            } else {
                if (productEntity is RegItem && offer.isSupportedInCart) {
                    CartController.get().addItemToAmazonCart(productEntity, 1, callback)
                }
            }
        }

        /**
         * Returns before any tracking or removal when CartController finds no cart item for the
         * product.
         */
        private fun removeFromCart(productEntity: Any?) {
            (view.context as? BaseActivity)?.setProgressVisible(false)
            val cartItem = CartController.get().getItemInCart(productEntity) ?: return
            EventTracker.Provider2.getInstance().trackCartAction(
                cartItem,
                AnalyticsEvents.EventType.ITEM_REMOVED,
                eventLocation
            )
            CartController.get().removeItemFromCart(cartItem, object : ResultCallback {
                override fun onFailure() {
                    (view.context as? BaseActivity)?.hideProgress()
                }

                override fun onSuccess() {
                    (view.context as? BaseActivity)?.hideProgress()
                    onCartStatusChanged?.onUpdate(false)
                }
            })
        }

        /**
         * Counts as in cart only when the cart item's kind matches the offer: a BLCartItem for a
         * Babylist offer, or an AmazonCartItem for an Amazon offer. So a product held in the
         * Amazon cart still shows as addable on its Babylist row.
         */
        private fun isInCorrespondingCart(offer: ItemOffer, productEntity: Any?): Boolean {
            if (!offer.isSupportedInCart) {
                return false
            }

            val cartItem = CartController.get().getItemInCart(productEntity) ?: return false

            when {
                cartItem is BLCartItem && offer.isBabylistOffer -> return true
                cartItem is AmazonCartItem && offer.isAmazonOffer -> return true
                else -> return false
            }
        }

        /**
         * Shown only when the context is a BaseActivity, and a product that is not a RegItem is
         * passed as null. The dialog is tagged INTERSTITIAL in the fragment manager.
         */
        private fun showInterstitialDialog(offer: ItemOffer) {
            val baseActivity = view.context as? BaseActivity
            baseActivity?.let {
                InterstitialDialog.newInstance(productEntity as? RegItem, offer)
                    .show(it.supportFragmentManager, "INTERSTITIAL")
            }
        }

        /**
         * Does nothing unless the offer is Babylist's and productId is non-zero.
         */
        private fun openBabylistProduct(offer: ItemOffer) {
            if (offer.isBabylistOffer && productId != 0) {
                val intent = Intent(view.context, CatalogActivity::class.java)
                val args = Bundle()

                // The catalog item id comes from the product object when it is a UniversalProduct
                // or a RegItem, and from productId otherwise. Only a UniversalProduct also
                // supplies a title, which is packed in args and merged into the intent's extras.
                when (productEntity) {
                    is UniversalProduct -> {
                        args.putString(
                            "st.babyli.babylist.TITLE",
                            (productEntity as UniversalProduct).name
                        )
                        intent.putExtra(
                            "st.babyli.babylist.CATALOG_ITEM_ID",
                            (productEntity as UniversalProduct).id
                        )
                    }

                    is RegItem -> {
                        intent.putExtra("st.babyli.babylist.CATALOG_ITEM_ID", (productEntity as RegItem).productId)
                    }

                    else -> {
                        intent.putExtra("st.babyli.babylist.CATALOG_ITEM_ID", productId)
                    }
                }
                intent.putExtra("st.babyli.attribution", attribution.value)
                intent.putExtras(args)
                view.context.startActivity(intent)
            }
        }

        /**
         * BrowserActivity receives the URL and the attribution value. The slide-in transition
         * applies only when the context is a BaseActivity.
         */
        private fun openURLinAddableBrowser(url: String) {
            val openBrowserScreenIntent = Intent(view.context, BrowserActivity::class.java).apply {
                putExtra("BROWSER_ACT_URL", url)
                putExtra("st.babyli.attribution", attribution.value)
            }

            view.context.startActivity(openBrowserScreenIntent)
            (view.context as? BaseActivity)?.overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        /**
         * createBundle gets the URL twice and PRODUCT_OFFER mode, and no attribution is sent.
         */
        private fun openURLinReadOnlyBrowser(url: String) {
            val openBrowserScreenIntent = Intent(view.context, ReadOnlyBrowserActivity::class.java).apply {
                val args = ReadOnlyBrowserActivity.createBundle(
                    url,
                    url,
                    ReadOnlyBrowserActivity.Mode.PRODUCT_OFFER
                )
                putExtras(args)
            }

            view.context.startActivity(openBrowserScreenIntent)
            (view.context as? BaseActivity)?.overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        /**
         * Logs the external open before launching, with the product object or the offer, the
         * RegItem if any, the store name (falling back to store), and the row's event location.
         */
        private fun openURLinExternalBrowser(offer: ItemOffer, url: String) {
            EventTracker.Provider2.getInstance().trackExternalOpen(
                productEntity ?: offer,
                productEntity as? RegItem,
                offer.storeName ?: offer.store,
                eventLocation
            )

            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )

            // resolveActivity returns null when no installed app handles the ACTION_VIEW URI, and
            // then the in-app read-only browser opens the URL instead.
            if (browserIntent.resolveActivity(view.context.packageManager) != null) {
                view.context.startActivity(browserIntent)
            } else {

                // We were unable to handle browserIntent, open in the ReadOnly webView as a fallback
                val openBrowserScreenIntent = Intent(
                    view.context,
                    ReadOnlyBrowserActivity::class.java
                ).apply {
                    val args = ReadOnlyBrowserActivity.createBundle(
                        url,
                        url,
                        ReadOnlyBrowserActivity.Mode.PRODUCT_OFFER
                    )
                    putExtras(args)
                }

                view.context.startActivity(openBrowserScreenIntent)
            }
        }

        /**
         * Babylist offers always go to the catalog screen, whatever openInExternalBrowser says.
         * Other offers use the affiliate URL unless it is null or blank, and the original URL
         * otherwise.
         */
        private fun viewOffer(offer: ItemOffer, openInExternalBrowser: Boolean = false) {
            if (offer.isBabylistOffer) {
                openBabylistProduct(offer)
            } else {
                val url = if (!offer.affiliateURL.isNullOrBlank()) {
                    offer.affiliateURL
                } else {
                    offer.originalURL
                }

                if (openInExternalBrowser) {
                    // While the interstitial is not suppressed, the dialog is shown and the URL is
                    // not opened from here.
                    if (InterstitialDialog.isInterstitialSuppressed()) {
                        openURLinExternalBrowser(offer, url)
                    } else {
                        showInterstitialDialog(offer)
                    }
                } else {
                    // For in-app taps, SHOP uses the read-only browser and FEED uses the browser
                    // that carries attribution.
                    if (mode == Mode.SHOP) {
                        openURLinReadOnlyBrowser(url)
                    } else {
                        openURLinAddableBrowser(url)
                    }
                }
            }
        }

        /**
         * Used for the removal and external-open events. SHOP, the only mode other than FEED,
         * reports as SHOP_REGISTRY.
         */
        val eventLocation: AnalyticsEvents.EventLocation
            get() =
                if (mode == Mode.FEED) {
                    AnalyticsEvents.EventLocation.FEED
                } else {
                    AnalyticsEvents.EventLocation.SHOP_REGISTRY
                }
    }
}
