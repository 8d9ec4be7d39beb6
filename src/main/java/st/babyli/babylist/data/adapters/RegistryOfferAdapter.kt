/*
 * Shows one registry item's buying options in a RecyclerView, using three row kinds: a standard
 * store offer, the single user-editable link, and an "add" row. The constructor orders the offers
 * once with sortOffers. getItemViewType picks a row kind for each position, onCreateViewHolder
 * inflates that layout, and onBindViewHolder fills it in. All holders share
 * RegistryOfferViewHolder, which changes regItem, sends it to the server, shows and hides progress
 * when the context is a BaseActivity, and reports results through OnOffersUpdatedListener. Cart
 * state is read from and changed through the CartController singleton.
 */
package st.babyli.babylist.data.adapters

import unnamed.AnalyticsEvents

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import st.babyli.babylist.Events
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.BLCartItem
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ItemOffer
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.data.catalog.CatalogItemAPIClient
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.ImageTransformation
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.responses.AmazonCartItem
import st.babyli.babylist.databinding.AddOfferRowBinding
import st.babyli.babylist.databinding.EditableOfferRowBinding
import st.babyli.babylist.databinding.OfferRowBinding
import st.babyli.babylist.dialogs.AddBuyingOptionDialog

/**
 * context must be the hosting BaseActivity for progress indicators, dialogs and catalog navigation
 * to work; with any other Context those steps are skipped.
 */
class RegistryOfferAdapter(private val context: Context,
                           private val regItem: RegItem,
                           private val genericItem: CatalogGenericItem?,
                           private var onUpdatedListener: OnOffersUpdatedListener): RecyclerView.Adapter<RegistryOfferAdapter.RegistryOfferViewHolder>() {

    /**
     * Callbacks to the screen that owns the adapter: a change to the offers was made or saved, or
     * a row asked to buy or add to cart.
     */
    interface OnOffersUpdatedListener {
        fun onOffersUpdated()
        fun onBuyNowClicked(itemOffer: ItemOffer)
        fun onAddToCartClicked(itemOffer: ItemOffer)
    }

    /**
     * Only non-editable offers are searched, and only the first match is returned, so sortOffers
     * places at most one offer at the top.
     */
    fun List<ItemOffer>.babylistOffer(): ItemOffer?
            = nonEditable().firstOrNull { it.isBabylistOffer }

    /**
     * Offers with isEditable set are the link the user entered, which is edited through
     * AddBuyingOptionDialog.
     */
    fun List<ItemOffer>.editable(): List<ItemOffer>
            = filter { it.isEditable }


    fun List<ItemOffer>.nonEditable(): List<ItemOffer>
            = filter { !it.isEditable }


    fun List<ItemOffer>.notSupportedInCart(): List<ItemOffer>
            = nonEditable().filterNot { it.isSupportedInCart }


    // Babylist offer first, then cart-supported offers, then other stores, then the editable link (or an "add" row)
    private fun sortOffers(): List<ItemOffer?> {
        val sorted = ArrayList<ItemOffer?>()
        val list = regItem.itemOffersWithPrimary

        val bl = list.babylistOffer()
        if (bl != null) {
            sorted.add(bl)
        }
        sorted.addAll(list.supportedInCart())
        sorted.addAll(list.notSupportedInCart())
        val edit = list.editable().firstOrNull()
        if (edit != null) {
            sorted.add(edit)
        } else if (!regItem.isNonStandardProduct) {
            // A null entry is the placeholder for the "add buying option" row; getItemViewType
            // maps it to NEW_OFFER, and non-standard products never get one.
            sorted.add(null)
        }
        return sorted.toList()
    }


    /**
     * Offers flagged isBabylistOffer are excluded because sortOffers has already put that offer
     * first.
     */
    fun List<ItemOffer>.supportedInCart(): List<ItemOffer>
            = nonEditable().filter { !it.isBabylistOffer && it.isSupportedInCart }

    /**
     * Built once when the adapter is created, so later changes to regItem's offers only appear in
     * a new adapter.
     */
    private val dataset = sortOffers()

    override fun getItemCount() = dataset.size

    override fun onBindViewHolder(holder: RegistryOfferViewHolder, position: Int) {
        // NewOfferViewHolder has no bind step, because its only behaviour, the click handler, is
        // set in its init block.
        when(holder) {
            is RegistryOfferAdapter.EditableOfferViewHolder -> holder.bindOffer(dataset[position])
            is RegistryOfferAdapter.StandardOfferViewHolder -> holder.bindOffer(dataset[position], genericItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegistryOfferViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            // View types are the layout resource IDs themselves, so each one can be passed
            // straight to inflate.
            EDITABLE_OFFER -> EditableOfferViewHolder(inflater.inflate(EDITABLE_OFFER, parent, false), regItem, onUpdatedListener)
            NEW_OFFER -> NewOfferViewHolder(inflater.inflate(NEW_OFFER, parent, false), regItem, onUpdatedListener)
            else -> StandardOfferViewHolder(inflater.inflate(STANDARD_OFFER, parent, false), regItem, onUpdatedListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val offer = dataset[position]
        // The null check must come first, because dataset holds null for the add row.
        return when {
            offer == null -> NEW_OFFER
            offer.isEditable -> EDITABLE_OFFER
            else -> STANDARD_OFFER
        }
    }

    /**
     * Base holder with the actions every row kind needs: saving or removing the editable link,
     * opening offers, and removing the item from the cart.
     */
    open class RegistryOfferViewHolder(view: View,
                                       private val regItem: RegItem,
                                       private val listener: OnOffersUpdatedListener): RecyclerView.ViewHolder(view) {


        /**
         * True only when the cart item found for this offer's cart has the type matching the
         * offer: a BLCartItem for an isBabylistOffer offer, or an AmazonCartItem for an
         * isAmazonOffer offer. Offers that are not supported in a cart always return false.
         */
        fun isInCorrespondingCart(offer: ItemOffer, regItem: RegItem?)
                = if (offer.isSupportedInCart)
            with (CartController.get().getItemInCart(regItem, offer.respectiveCart)) {
                ((this is BLCartItem && offer.isBabylistOffer) ||
                        (this is AmazonCartItem && offer.isAmazonOffer))
            } else {
            false
        }

        /**
         * Keeps at most one editable offer: an existing one is changed in place, so its position
         * in regItem's list stays the same. Otherwise the new offer is appended. The whole item is
         * then sent to the server.
         */
        private fun addOrEditLink(offer: ItemOffer) {
            val existing = regItem.offers?.firstOrNull { it.isEditable }
            if (existing == null) {
                regItem.addItemOffer(offer)
            } else {
                existing.apply {
                    price = offer.price
                    store = offer.store
                    originalURL = offer.originalURL
                    isEditable = offer.isEditable
                }
            }
            (context as? BaseActivity)?.showProgress(false)
            // Progress is hidden on both outcomes, but the listener is told only after a
            // successful save.
            regItem.sendToServer(object: ResultCallback {
                override fun onFailure() {
                    (context as? BaseActivity)?.hideProgress()
                }

                override fun onSuccess() {
                    (context as? BaseActivity)?.hideProgress()
                    listener.onOffersUpdated()
                }

            })
        }

        /**
         * The offer is removed locally before the request, so it stays removed even if the server
         * call fails.
         */
        private fun deleteOffer(offer: ItemOffer?) {
            regItem.removeItemOffer(offer)
            (context as? BaseActivity)?.showProgress(false)
            regItem.sendToServer(object: ResultCallback {
                override fun onFailure() {
                    (context as? BaseActivity)?.hideProgress()
                }

                override fun onSuccess() {
                    (context as? BaseActivity)?.hideProgress()
                    listener.onOffersUpdated()
                }

            })
        }

        /**
         * With no argument the dialog opens empty for a new link; passing an offer opens it for
         * editing. Nothing happens when the context is not a BaseActivity.
         */
        fun openAddBuyingOptionDialog(offer: ItemOffer? = null) {
            val fragment = AddBuyingOptionDialog.newInstance(regItem, offer)
            val fragmentManager = (context as? BaseActivity)?.supportFragmentManager
            if (fragmentManager != null) {
                fragment.setListener(object : AddBuyingOptionDialog.Listener {
                    override fun onSubmitted(offer: ItemOffer) {
                        addOrEditLink(offer)
                        // The listener hears of the change at once, before the server request
                        // ends; addOrEditLink notifies it again on success.
                        listener.onOffersUpdated()
                    }

                    override fun onRemoved(offer: ItemOffer) {
                        deleteOffer(offer)
                        listener.onOffersUpdated()
                    }
                })
                fragment.show(fragmentManager, "BUYING_OPT")
            }
        }

        /**
         * Initialised when the holder is constructed, so the methods above can use it in click
         * handlers that run later.
         */
        private val context = view.context

        fun openOffer(offer: ItemOffer?) {
            if (offer != null) {
               // An isBabylistOffer offer with a positive productId opens the in-app catalog page;
               // every other offer goes to the listener's buy-now handling.
               if (offer.isBabylistOffer && regItem.productId > 0) {
                   openBabylistOffer()
               } else {
                   listener.onBuyNowClicked(offer)
               }
            }
        }

        /**
         * Fetches the catalog item and stamps it with regItem.productId before navigating, so
         * CatalogActivity receives the registry item's product id.
         */
        private fun openBabylistOffer() {
            (context as? BaseActivity)?.showProgress(false)
            val api = CatalogItemAPIClient()
            api.getItem(regItem.productId, object: CatalogItemAPIClient.CatalogItemListener {
                override fun onSuccess(item: CatalogGenericItem?) {
                    (context as? BaseActivity)?.hideProgress()
                    (item as CatalogGenericItem).id = regItem.productId
                    openCatalogItemActivity(item)
                }

                override fun onFailed() {
                    (context as? BaseActivity)?.hideProgress()
                }
            })
        }

        private fun openCatalogItemActivity(item: CatalogGenericItem) {
            if (context is BaseActivity) {
                val intent = Intent(context, CatalogActivity::class.java)
                // Extras tell CatalogActivity which product to load, the title to show, and that
                // the visit came from the registry.
                intent.putExtra("st.babyli.attribution",
                        AddItemAttribution.REGISTRY.value)
                intent.putExtra("st.babyli.babylist.CATALOG_ITEM_ID", item.id)
                intent.putExtra("st.babyli.babylist.TITLE", regItem.title)
                context.startActivity(intent)
            }
        }

        /**
         * Does nothing when CartController has no cart entry for the item. On success the removal
         * is tracked as an analytics event before the listener refreshes the screen.
         */
        fun removeFromCart(regItem: RegItem) {
            val controller = CartController.get()
            val cartItem = controller.getItemInCart(regItem)
            if (cartItem != null) {
                (context as? BaseActivity)?.showProgress(false)
                CartController.get().removeItemFromCart(cartItem, object : ResultCallback {
                    override fun onSuccess() {
                        EventTracker.Provider2.getInstance()
                                .track(cartItem,
                                        AnalyticsEvents.EventType.ITEM_REMOVED,
                                        AnalyticsEvents.EventLocation.REG_ITEM_EDIT_SCREEN)
                        (context as? BaseActivity)?.hideProgress()
                        listener.onOffersUpdated()
                    }

                    override fun onFailure() {
                        (context as? BaseActivity)?.hideProgress()
                    }
                })
            }
        }


    }

    /**
     * Row for the user's own link: shows the store and price, and offers an edit button, an
     * open-link title and a shop-now button.
     */
    class EditableOfferViewHolder(view: View,
                                  private val regItem: RegItem,
                                  private val listener: OnOffersUpdatedListener): RegistryOfferViewHolder(view, regItem, listener) {
        private val binding = EditableOfferRowBinding.bind(view)
        private val context = view.context

        /**
         * The null check guards against a null entry, although getItemViewType sends null entries
         * to NewOfferViewHolder.
         */
        fun bindOffer(offer: ItemOffer?) {
            if (offer == null) {
                return
            }
            // Known store keys are shown by their display name from storeDisplayNameMap; unknown
            // keys are shown as the raw store string.
            var storeName = ItemOffer.storeDisplayNameMap[offer.store]
            if (storeName.isNullOrEmpty()) {
                storeName = offer.store
            }
            var drawable = offer.image
            if (offer.isBabylistOffer) {
                storeName = context.getString(R.string.babylist)
                drawable = R.drawable.offer_babylist
            }

            // Only products show a price. A price of "$12" and a store "Shop" give "$12 at Shop",
            // while a blank or null price shows just "Shop".
            binding.tvTitle.text = if (regItem.isProduct) {
                (offer.price?.let { if (it.isNotBlank()) "$it at " else "" } ?: "") + storeName
            } else {
                storeName
            }
            // offer.image is loaded unless the offer is isBabylistOffer, in which case the bundled
            // offer_babylist drawable replaces it.
            val req = Picasso.get().load(drawable)
            req.transform(ImageTransformation())
            req.into(binding.imageView)
            binding.imageView.contentDescription = "${context.getString(R.string.cd_logo_for)} $storeName"

            // link row to edit buying option dialog
            binding.editButton.setOnClickListener {
                 openAddBuyingOptionDialog(offer)
            }

            // external link
            binding.tvTitle.setOnClickListener {
                openOffer(offer)
            }

            // shop now button
            binding.shopNowButton.setOnClickListener {
                // Unlike the title, which may open the catalog page through openOffer, this button
                // always goes to the listener's buy-now handling.
                listener.onBuyNowClicked(offer)
            }
        }
    }

    /**
     * Row shown for the null placeholder entry; tapping anywhere opens an empty
     * AddBuyingOptionDialog.
     */
    class NewOfferViewHolder(view: View,
                             regItem: RegItem,
                             listener: OnOffersUpdatedListener): RegistryOfferViewHolder(view, regItem, listener) {

        private val binding = AddOfferRowBinding.bind(view)

        init {
            binding.root.setOnClickListener {
                openAddBuyingOptionDialog()
            }
        }
    }

    /**
     * Row for a store offer: title, logo, a cart or buy button whose state depends on the offer
     * and the cart, and an optional discount line.
     */
    class StandardOfferViewHolder(view: View,
                                  private val regItem: RegItem,
                                  private val listener: OnOffersUpdatedListener): RegistryOfferViewHolder(view, regItem, listener) {

        private val view = view
        private val context = view.context
        private val binding = OfferRowBinding.bind(view)
        private val addToCartButton = binding.offerCartButton
        private val tvTitle = binding.tvTitle
        private val imageView = binding.imageView


        /**
         * genericItem adds catalog details: it decides whether a Babylist offer can be added to
         * the cart and supplies the price used for the discount.
         */
        fun bindOffer(offer: ItemOffer?, genericItem: CatalogGenericItem?) {
            if (offer == null) {
                return
            }
            var storeName = ItemOffer.storeDisplayNameMap[offer.store]
            if (storeName.isNullOrEmpty()) {
                storeName = offer.store
            }

            var drawable = offer.image
            if (offer.isBabylistOffer) {
                storeName = context.getString(R.string.babylist)
                drawable = R.drawable.offer_babylist
            }

            // Same title rule as the editable row: a non-blank price gives "price at store",
            // anything else gives the store name alone.
            if (regItem.isProduct) {
                offer.price?.takeIf { it.isNotBlank() }?.let {
                    tvTitle.text = "$it at $storeName"
                } ?: run {
                    tvTitle.text = storeName
                }
            } else {
                tvTitle.text = storeName
            }
            val req = Picasso.get().load(drawable)
            req.transform(ImageTransformation())
            req.into(imageView)
            imageView.contentDescription = "${context.getString(R.string.cd_logo_for)} ${storeName}"

            // external link
            tvTitle.setOnClickListener {
                openOffer(offer)
            }

            configureCartButton(offer, genericItem)

            // The catalog price is preferred; regItem.priceAsDouble is the fallback when no
            // catalog item was passed or its price is null.
            val price = genericItem?.price ?: regItem.priceAsDouble
            // The discount line appears only for the Babylist offer, when the default registry has
            // an active discount, the selected variation is eligible and the price is positive.
            val hasEligibleBabylistDiscount = offer.isBabylistOffer &&
                    Registry.defaultRegistry().hasActiveDiscount &&
                    genericItem?.selectedVariation?.isEligibleForRegistryDiscount == true &&
                    price > 0.0

            // Eligible Discount items get this
            binding.llDiscountContainer.root.visibility = if (hasEligibleBabylistDiscount) View.VISIBLE else View.GONE
            // The discounted text is always computed, even when the container is hidden. With a
            // rate of 0.1 and a price of 40.0, 36.0 is formatted.
            val priceStr = CurrencyFormatter.format(price - (BLConfig.regDiscount * price))
            binding.llDiscountContainer.tvBlDiscount.text = view.context.getString(R.string.shop_bl_offer_discount_text,
                    priceStr)
        }

        /**
         * Branches are checked in order and the first match wins: non-standard product hidden,
         * already in cart, Babylist available, Babylist unavailable, other cart-supported store,
         * then click-to-buy. Each branch resets text, background, padding, icon and click handler
         * because row views are recycled.
         */
        private fun configureCartButton(offer: ItemOffer, genericItem: CatalogGenericItem?) {
            // 10dp and 5dp converted to pixels; at density 2.0 these are 20px and 10px.
            val horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
            val extraIconPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, context.resources.displayMetrics).toInt()

            if (regItem.isNonStandardProduct) {
                addToCartButton.visibility = View.GONE
            } else if (isInCorrespondingCart(offer, regItem)) {
                addToCartButton.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant_outline_thin)
                    setTextColor(ContextCompat.getColor(context, R.color.selectable_eggplant_to_white))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_circular_eggplant_checkmark),
                            null,
                            null,
                            null)
                    // At density 2.0 this gives padding 5, 5, 20, 5 px so the leading checkmark
                    // icon fits, with 10px between the icon and the text.
                    setPadding(extraIconPadding / 2,
                            extraIconPadding / 2,
                            horizontalPadding,
                            extraIconPadding / 2)
                    compoundDrawablePadding = horizontalPadding / 2
                    text = context.getString(R.string.shop_added)
                    setOnClickListener {
                        removeFromCart(regItem)
                    }
                }
            } else if (offer.isBabylistOffer && genericItem?.selectedVariation?.availableOnBabylist == true) {
                addToCartButton.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant)
                    setTextColor(ColorHelper.getColor(R.color.white))
                    text = context.resources.getString(R.string.add_to_cart)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    setPadding(horizontalPadding, 0, horizontalPadding, 0)
                    setOnClickListener {
                        // A productId of 0 means there is no catalog product, so the tap is
                        // ignored.
                        if (regItem.productId != 0) {
                            listener.onAddToCartClicked(offer)
                        }
                    }
                }
            } else if (offer.isBabylistOffer) {
                addToCartButton.apply {
                    isEnabled = false
                    background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant)
                    setTextColor(ColorHelper.getColor(R.color.white))
                    // Three quarters of the normal padding, for example 15px at density 2.0,
                    // leaves room for the longer status labels.
                    val smallerPadding = (horizontalPadding * 0.75).toInt()
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    setPadding(smallerPadding, 0, smallerPadding, 0)
                    text = if (regItem.isBabylistProductDiscontinued) {
                        addToCartButton.context.resources.getString(R.string.out_of_stock)
                    } else {
                        addToCartButton.context.resources.getString(R.string.in_stock_soon)
                    }
                    setTextColor(ColorHelper.getColor(R.color.white))
                    setOnClickListener(null)
                }
            } else if (offer.isSupportedInCart) {
                addToCartButton.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(context,
                            R.drawable.pill_button_eggplant)
                    setTextColor(ColorHelper.getColor(R.color.white))
                    text = context.resources.getString(R.string.add_to_cart)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    setPadding(horizontalPadding, 0, horizontalPadding, 0)
                    setOnClickListener {
                        listener.onAddToCartClicked(offer)
                    }
                }
            } else {
                // Fallback for stores with no cart support: double horizontal padding, a trailing
                // icon, and a buy-now action instead of adding to the cart.
                addToCartButton.text = addToCartButton.context.getString(R.string.shop_click_to_buy)
                addToCartButton.background = ContextCompat.getDrawable(addToCartButton.context, R.drawable.pill_button_eggplant)
                addToCartButton.isEnabled = true
                addToCartButton.setTextColor(ColorHelper.getColor(R.color.white))
                addToCartButton.setPadding(horizontalPadding * 2, 0, horizontalPadding * 2, 0)
                addToCartButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(addToCartButton.context, R.drawable.ic_click_to_buy),
                        null
                )
                addToCartButton.compoundDrawablePadding = extraIconPadding
                addToCartButton.setOnClickListener {
                    listener.onBuyNowClicked(offer)
                }
            }
        }
    }

    /**
     * Layout IDs double as view type constants, which keeps the three types distinct and lets
     * onCreateViewHolder inflate them directly.
     */
    companion object {
        private val EDITABLE_OFFER = R.layout.editable_offer_row
        private val NEW_OFFER = R.layout.add_offer_row
        private val STANDARD_OFFER = R.layout.offer_row
    }
}
