/*
 * Shows a flat list that mixes store header objects with registry items as collapsible store
 * sections in a RecyclerView, plus a single empty-state row when the list is empty. A map from
 * index ranges to stores is rebuilt from the list so that each position can find its owning store.
 * That store, looked up by name in a shared collapsedStores map, decides whether an item row is a
 * full card or a blank placeholder. Item cards run cart, purchase, quantity and buying-option
 * actions through CartController and dialogs, and report fully purchased items back through the
 * listener. Store headers of one kind, and the empty state, place an AutoPagingFragment in a
 * container and give it the adapter's one coroutine scope, which cancelAutoPage cancels.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.CornerFamily
import com.squareup.picasso.Picasso

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.RegistryActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.AnalyticsScreen
import st.babyli.babylist.CartAction
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ItemOffer
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.feed.UniversalOfferAdapter
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.databinding.RegStoreBabylistItemsHeaderBinding
import st.babyli.babylist.databinding.DialogUniversalOffersBinding
import st.babyli.babylist.databinding.RegistryShopRegItemBinding
import st.babyli.babylist.databinding.RegistryStoreHeaderItemBinding
import st.babyli.babylist.databinding.ShopRegEmptyStateBinding
import st.babyli.babylist.dialogs.InterstitialDialog
import st.babyli.babylist.dialogs.MarkAsPurchasedDialog
import st.babyli.babylist.dialogs.groupgift.GroupGiftEntryPoint
import st.babyli.babylist.dialogs.groupgift.GroupGiftListener
import st.babyli.babylist.dialogs.groupgift.GroupGiftManager
import st.babyli.babylist.fragments.AutoPagingFragment
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.listeners.RegistryItemListener
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.RegistryStore

/**
 * Expects items to be RegistryStore headers, each followed by its RegItems. Any other object
 * renders as the empty-state row. collapsedStores is shared with the caller and written by
 * toggleStoreSectionVisibility, keyed by store name. A missing key or a false value means the
 * section is expanded.
 */
class RegistryShopAdapter(
    private val context: BaseActivity,
    private var items: List<Any>,
    private val collapsedStores: MutableMap<String, Boolean>,
    private val listener: RegistryItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This one Main-dispatcher scope is handed to every AutoPagingFragment the header and
     * empty-state holders create. Once cancelAutoPage cancels it, coroutines launched in it are
     * cancelled at once, so fragments created after that get a scope that no longer runs work.
     */
    private val autoPagingCoroutine = CoroutineScope(Dispatchers.Main)

    /**
     * Layout resource ids also serve as view type ids, so getItemViewType and onCreateViewHolder
     * agree on a type without a separate mapping. The collapsed type inflates an empty layout.
     */
    companion object {
        private val REGISTRY_STORE_HEADER_VIEW: Int =
            R.layout.registry_store_header_item
        private val BABYLIST_STORE_HEADER_VIEW: Int =
            R.layout.reg_store_babylist_items_header
        private val ITEM_VIEW: Int = R.layout.registry_shop_reg_item
        private val EMPTY_VIEW: Int = R.layout.shop_reg_empty_state
        private val COLLAPSED_ITEM_VIEW: Int = R.layout.empty_item
    }

    /**
     * Built from the constructor's list. It describes that list only until it is rebuilt, which
     * removeItemFromList does after replacing items.
     */
    private var registryStoreMap: Map<IntRange, RegistryStore> = createIndexRangeMap()

    /**
     * Each store header position opens a range that runs up to the next header, or to the end of
     * the list. For example, [StoreA, i1, i2, StoreB, i3] gives 0..2 -> StoreA and 3..4 -> StoreB.
     * Each range holds the header's own position too. Items before the first header fall in no
     * range. Header positions come from indexOf, which returns the first element equal to each
     * store.
     */
    private fun createIndexRangeMap(): Map<IntRange, RegistryStore> {
        val storeIndexMap = items.filterIsInstance<RegistryStore>()
            .associateBy { items.indexOf(it) }

        // The keys are sorted so that each header's range can end just before the following
        // header's position.
        val indexKeys = storeIndexMap.keys.toList().sorted()

        // -1 marks "no next header", so the last store's range is closed at items.lastIndex
        // instead of at a following header.
        return indexKeys.mapIndexedNotNull { i, index ->
            val nextIndex = indexKeys.getOrNull(i + 1) ?: -1
            storeIndexMap[index]?.let { store ->
                if (nextIndex != -1) index until nextIndex to store
                else IntRange(index, items.lastIndex) to store
            }
        }.toMap()
    }

    /**
     * Cancels the scope that every AutoPagingFragment from this adapter shares. It cannot be
     * restarted, so no new auto-paging work runs after this call.
     */
    fun cancelAutoPage() {
        autoPagingCoroutine.cancel()
    }

    fun getContext(): BaseActivity {
        return context
    }

    /**
     * An empty list still reports one row. getItemViewType then sees null at position 0 and
     * returns EMPTY_VIEW, so the empty state shows.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 1 else items.size
    }

    /**
     * The view type follows the object at the position. For example, a RegItem in a store whose
     * name maps to true in collapsedStores becomes COLLAPSED_ITEM_VIEW. A null position, or any
     * object that is neither a store nor an item, becomes EMPTY_VIEW.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items.getOrNull(position)) {
            is RegistryStore -> {
                if (item.isBabylist) BABYLIST_STORE_HEADER_VIEW else REGISTRY_STORE_HEADER_VIEW
            }
            is RegItem -> {
                // An item with no owning store (it sits before any header) also gets the collapsed
                // placeholder, so it never shows as a card.
                getStoreForItemPosition(position)?.let { store ->
                    if (collapsedStores[store.storeName] != true) ITEM_VIEW else COLLAPSED_ITEM_VIEW
                } ?: COLLAPSED_ITEM_VIEW
            }
            else -> EMPTY_VIEW
        }
    }

    fun getItems(): List<Any> {
        return this.items
    }

    /**
     * Matches by id rather than by equality, then finds the store by the item's position in the
     * current list. Returns null when the id is not in the list.
     */
    fun getStoreForItem(regItem: RegItem): RegistryStore? {
        val itemIndex = items.indexOfFirst { it is RegItem && it.id == regItem.id }
        if (itemIndex == -1) return null
        return getStoreForItemPosition(itemIndex)
    }

    /**
     * Scans every range in turn and returns the first one that holds the position. A header's own
     * position returns its store. Returns null for -1 and for positions outside all ranges, such
     * as items before the first header.
     */
    fun getStoreForItemPosition(position: Int): RegistryStore? {
        if (position == -1) return null

        return registryStoreMap.firstNotNullOfOrNull { (range, store) ->
            if (range.contains(position)) store else null
        }
    }

    /**
     * Collapsed and empty rows bind nothing here. The empty-state holder does all of its setup in
     * its constructor.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)

        // The type is computed again from the position rather than read from the holder. The safe
        // casts skip binding if the two ever disagree.
        when (getItemViewType(position)) {
            ITEM_VIEW -> if (item is RegItem) {
                // A card is the last in its section when the next row is a header or there is no
                // next row. Only that card gets the bottom border and rounded bottom corners.
                val nextItem = items.getOrNull(position + 1)
                val showBottomBorder = nextItem is RegistryStore || nextItem == null
                val storeRef = getStoreForItemPosition(position)
                (holder as? RegItemViewHolder)?.bindRegItem(
                    item,
                    storeRef,
                    showBottomBorder,
                    listener
                )
            }
            BABYLIST_STORE_HEADER_VIEW -> if (item is RegistryStore) {
                (holder as? BabylistStoreHeaderViewHolder)?.bindStore(item, listener)
            }
            REGISTRY_STORE_HEADER_VIEW -> if (item is RegistryStore) {
                (holder as? RegistryStoreHeaderViewHolder)?.bindStore(item, listener)
            }
        }
    }

    /**
     * Each layout is inflated with attachToRoot false, so the parent supplies layout params and
     * the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The else branch covers EMPTY_VIEW and any unknown view type, so every type gets a
        // holder.
        return when (viewType) {
            BABYLIST_STORE_HEADER_VIEW -> {
                val view =
                    inflater.inflate(BABYLIST_STORE_HEADER_VIEW, parent, false)
                BabylistStoreHeaderViewHolder(view, autoPagingCoroutine)
            }
            COLLAPSED_ITEM_VIEW -> {
                val view = inflater.inflate(COLLAPSED_ITEM_VIEW, parent, false)
                CollapsedRegItemViewHolder(view)
            }
            REGISTRY_STORE_HEADER_VIEW -> {
                val view =
                    inflater.inflate(REGISTRY_STORE_HEADER_VIEW, parent, false)
                RegistryStoreHeaderViewHolder(view)
            }
            ITEM_VIEW -> {
                val view = inflater.inflate(ITEM_VIEW, parent, false)
                RegItemViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(EMPTY_VIEW, parent, false)
                EmptyStateViewHolder(view, autoPagingCoroutine)
            }
        }
    }

    /**
     * Removes one item by id, and its store header too when that store has no items left, then
     * rebuilds the range map. For example, [StoreA, i1, StoreB, i2] with i1 removed empties StoreA
     * and leaves [StoreB, i2]. Row 1 is then reported removed, then row 0. If the id is not found,
     * itemIndex is -1 and the store is null, so only the final full refresh has any effect.
     */
    fun removeItemFromList(regItem: RegItem) {
        val newList = mutableListOf<Any>()

        // This index is taken in the old list. The removal notifications that follow use old-list
        // positions.
        val itemIndex = items.indexOfFirst { it is RegItem && it.id == regItem.id }
        val store = getStoreForItemPosition(itemIndex)

        // Writes to the store object itself, which is the same object held in the list. Header
        // rows bound later count one item fewer.
        store?.items = store?.items?.filter { it.id != regItem.id }

        // The store is removed only when it is known and its item list is now empty. A null items
        // list does not count as empty.
        val storeNeedsRemoving = store?.items?.isEmpty() == true
        val filteredItems = items.filter { it !is RegItem || it.id != regItem.id }
        newList.addAll(filteredItems)
        // Looked up after the item is filtered out but before the header is dropped. The header
        // comes before its items, so its index is the same as in the old list.
        val storeHeaderPos = newList.indexOfFirst { it is RegistryStore && it.storeName == store?.storeName }
        if (storeNeedsRemoving && storeHeaderPos != -1) {
            newList.removeAt(storeHeaderPos)
        }

        // The range map must be rebuilt after items is replaced, because every later position
        // lookup reads it.
        items = newList.toList()
        registryStoreMap = createIndexRangeMap()
        // notifyItemRemoved is called at the old index, which matches the row the RecyclerView
        // still shows.
        notifyItemRemoved(itemIndex)

        // When the header goes too, rows from the header's old position onward are rebound,
        // because every later row shifted up by two.
        if (storeNeedsRemoving) {
            notifyItemRemoved(storeHeaderPos)
            notifyItemRangeChanged(storeHeaderPos, itemCount)
        } else {
            notifyItemRangeChanged(itemIndex, itemCount)
        }
        // Rebinds and remeasures every row whatever the finer notifications above said.
        notifyDataSetChanged()
    }

    /**
     * Only swaps the list reference. The range map and the RecyclerView are not told of the change
     * here.
     */
    fun setItems(items: List<Any>) {
        this.items = items
    }

    /**
     * Records the new state, then asks for rebinds. getItemViewType reads collapsedStores on
     * rebind, so item rows switch between full cards and empty placeholders, and the header
     * redraws its chevron and corners.
     */
    fun toggleStoreSectionVisibility(store: RegistryStore, collapse: Boolean) {
        // A store without a name is stored under the key "".
        collapsedStores[store.storeName ?: ""] = collapse
        val sectionIndex = items.indexOfFirst { it is RegistryStore && it.storeName == store.storeName }
        val itemCount = store.items?.size ?: 0
        val loopUntil = sectionIndex + itemCount
        // sectionIndex is -1 when the store is not in the list, and the range notification is then
        // skipped. The full refresh below runs in both cases.
        if (sectionIndex != -1) {
            notifyItemRangeChanged(sectionIndex, loopUntil)
        }
        notifyDataSetChanged()
    }

    /**
     * Holds the blank layout used for items in collapsed or unowned sections. It has no binding.
     */
    class CollapsedRegItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Header for ordinary stores. As an inner class it reads collapsedStores and the adapter's
     * activity context.
     */
    private inner class RegistryStoreHeaderViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = RegistryStoreHeaderItemBinding.bind(view)
        private val cardView = binding.cardView
        private val tvStoreName = binding.tvStoreName
        private val tvItemCount = binding.tvUnreservedItems
        private val ivChevron = binding.ivChevron

        /**
         * The header text uses the store's display name. The unreserved count is the size of
         * store.items, and a null list counts as 0.
         */
        fun bindStore(store: RegistryStore, listener: RegistryItemListener) {
            tvStoreName.text = view.context.getString(R.string.shop_other_store_header, store.storeDisplayName)

            val items = store.items
            val itemCount = items?.size ?: 0

            val tvItemCountText = view.resources.getQuantityString(R.plurals.unreserved_items, itemCount, itemCount)
            val sb = SpannableStringBuilder()
                .append(tvItemCountText)

            val spanStart = 0
            // The bold span covers as many leading characters as the count has digits. For
            // example, 12 bolds the first 2 characters. This bolds the number only when the plural
            // text begins with it.
            val spanEnd = itemCount.toString().length
            val typefaceSpan = StyleSpan(Typeface.BOLD)
            sb.setSpan(typefaceSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvItemCount.text = sb

            // The collapsed state is captured at bind time. The click sends its opposite, and the
            // listener decides what happens next. The next bind replaces the lambda with one for
            // the new state.
            val collapsed = collapsedStores[store.storeName] ?: false
            val rounded = context.resources.getDimension(R.dimen.corner_radius_20)
            val shapeBuilder = cardView.shapeAppearanceModel.toBuilder()
            ivChevron.setOnClickListener {
                listener.onStoreSectionToggled(store, !collapsed)
            }

            // A collapsed header stands alone, so it rounds all four corners and shows the spacer.
            // An expanded header rounds only its top corners, so it joins the first item card
            // below, whose top corners are square.
            if (collapsed) {
                ivChevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chevron_up))
                ivChevron.contentDescription = context.getString(R.string.cd_expand)
                shapeBuilder.setAllCorners(CornerFamily.ROUNDED, rounded)
                binding.llSpace.visibility = View.VISIBLE
            } else {
                binding.llSpace.visibility = View.GONE
                ivChevron.contentDescription = context.getString(R.string.cd_collapse)
                ivChevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chevron_down))
                shapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, rounded)
                shapeBuilder.setTopRightCorner(CornerFamily.ROUNDED, rounded)
                shapeBuilder.setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                shapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
            }
            cardView.shapeAppearanceModel = shapeBuilder.build()
        }
    }

    /**
     * Header for the store flagged isBabylist. It looks like the other header, and in addition it
     * hosts the auto-paging fragment.
     */
    inner class BabylistStoreHeaderViewHolder(
        private val view: View,
        private val autoPagingCoroutine: CoroutineScope
    ) : RecyclerView.ViewHolder(view) {
        private val binding = RegStoreBabylistItemsHeaderBinding.bind(view)
        private val cardView = binding.cardView
        private val tvItemCount = binding.tvUnreservedItems
        private val ivChevron = binding.ivChevron

        /**
         * Each time a holder is created, it replaces whatever fragment sits in fl_container in the
         * activity's fragment manager. commit schedules the transaction instead of running it at
         * once. The fragment gets the adapter's shared scope, so cancelAutoPage also stops it.
         */
        init {
            if (view.context is BaseActivity) {
                (view.context as BaseActivity).supportFragmentManager.let {
                    val fragment = AutoPagingFragment()
                    fragment.setCoroutineScope(autoPagingCoroutine)

                    it.beginTransaction()
                        .replace(
                            R.id.fl_container,
                            fragment
                        )
                        .commit()
                }
            }
        }

        /**
         * Builds the same bold leading count and the same collapsed and expanded shapes as
         * RegistryStoreHeaderViewHolder.bindStore, without a store name line.
         */
        fun bindStore(store: RegistryStore, listener: RegistryItemListener) {
            val items = store.items
            val itemCount = items?.size ?: 0

            val tvItemCountText = view.resources.getQuantityString(R.plurals.unreserved_items, itemCount, itemCount)
            val sb = SpannableStringBuilder()
                .append(tvItemCountText)

            val spanStart = 0
            val spanEnd = itemCount.toString().length
            val typefaceSpan = StyleSpan(Typeface.BOLD)
            sb.setSpan(typefaceSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvItemCount.text = sb

            // A missing entry counts as expanded. The click lambda asks for the opposite of the
            // state captured here.
            val collapsed = collapsedStores[store.storeName] ?: false
            ivChevron.setOnClickListener {
                listener.onStoreSectionToggled(store, !collapsed)
            }

            val rounded = context.resources.getDimension(R.dimen.corner_radius_20)
            val shapeBuilder = cardView.shapeAppearanceModel.toBuilder()
            if (collapsed) {
                ivChevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chevron_up))
                ivChevron.contentDescription = context.getString(R.string.cd_expand)
                binding.llSpace.visibility = View.VISIBLE
                shapeBuilder.setAllCorners(CornerFamily.ROUNDED, rounded)
            } else {
                binding.llSpace.visibility = View.GONE
                ivChevron.contentDescription = context.getString(R.string.cd_collapse)
                ivChevron.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chevron_down))
                shapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, rounded)
                shapeBuilder.setTopRightCorner(CornerFamily.ROUNDED, rounded)
                shapeBuilder.setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                shapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
            }
            cardView.shapeAppearanceModel = shapeBuilder.build()
        }
    }

    /**
     * Card for one registry item, bound again on every recycle through bindRegItem. It is not an
     * inner class, so it uses its view's context, which it casts to BaseActivity or
     * RegistryActivity where needed. offerForSection, store, itemQty and the listener are set by
     * bindRegItem, and later click and cart callbacks read them.
     */
    class RegItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RegistryShopRegItemBinding.bind(itemView)
        /**
         * Records whether the shape with rounded bottom corners is currently applied. bindRegItem
         * rebuilds the shape only when this differs from the new bottom-border state.
         */
        private var isCardBottomRounded = false
        val context: Context = itemView.context
        private val cardView = binding.cardView
        /**
         * Set in every bindRegItem before any listener that reads it is attached. Reading it
         * before the first bind throws.
         */
        private lateinit var offerForSection: ItemOffer
        private val checkbox = binding.checkboxPurchased
        private val tvName = binding.tvTitle
        private val tvMsrpPrice = binding.tvMsrp
        private val tvDiscountPrice = binding.tvRegDiscountPrice
        private val tvPrice = binding.tvPrice
        private val tvReviews = binding.tvReviewCount
        private val ratingBar = binding.ratingBar
        private val imageView = binding.ivRegItemImage
        private var itemRemovedListener: RegistryItemListener? = null
        val addToCartButton = binding.buttonAddToCart
        /**
         * The quantity used by add-to-cart and mark-as-purchased. setItemQuantity sets it from the
         * cart, the needed count or the picker.
         */
        private var itemQty = 1
        private val quantityButton = binding.buttonQty
        private val buyingOptsButton = binding.tvBuyingOpts
        private val buyingOptsContainer = binding.llBuyingOptions
        private val favoriteBadge = binding.ivFavoriteBadge
        private val groupGiftBadge = binding.ivGroupGiftBadge

        /**
         * The section this card was last bound in. animateAway uses it to tell whether the card is
         * the first in its section.
         */
        private var store: RegistryStore? = null

        /**
         * One response handler per holder, created with this holder's context and passed to every
         * catalog add-to-cart call.
         */
        private val cartHandler = CartController.CartItemsResponseHandler(context)
        /**
         * Read once when the holder is created, so a recycled holder keeps the registry's discount
         * eligibility from that moment.
         */
        private val isEligibleForDiscount = Registry.defaultRegistry().isEligibleForDiscount

        /**
         * Disables the button until a callback redraws it through configureCartButton. The event
         * is tracked against the catalog item, or against the registry item when there is none.
         * With a null catalogItem the method then returns with no cart call and the button still
         * disabled.
         */
        fun addToCart(regItem: RegItem, catalogItem: CatalogItem?, quantity: Int = 1) {
            addToCartButton.isEnabled = false
            (context as? BaseActivity)?.setLoading(false)

            EventTracker.Provider2.getInstance().trackAddToCart(
                catalogItem ?: regItem, quantity, AddItemAttribution.SHOP_REGISTRY
            )

            // Both callbacks redraw the button from the cart's state at that moment, so a failed
            // add shows whatever the cart actually holds.
            catalogItem ?: return
            CartController.get().addItemToCart(
                context, catalogItem.id, quantity, cartHandler,
                object : ResultCallback {
                    // The button is redrawn on failure too, because it was disabled before the
                    // request.
                    override fun onFailure() {
                        (context as? BaseActivity)?.hideLoading()
                        configureCartButton(
                            regItem, offerForSection, catalogItem,
                            CartController.get().isItemInCart(catalogItem)
                        )
                    }

                    override fun onSuccess() {
                        (context as? BaseActivity)?.hideLoading()
                        configureCartButton(
                            regItem, offerForSection, catalogItem,
                            CartController.get().isItemInCart(catalogItem)
                        )
                    }
                })
        }

        /**
         * Cart path for items without a catalog product, used by the first branch of
         * configureCartButton. The button is redrawn only on success. A failure only hides the
         * loading state.
         */
        private fun addToUniversalCart(regItem: RegItem, qty: Int) {
            (context as? BaseActivity)?.setLoading(false)
            EventTracker.Provider2.getInstance().trackAddToCart(regItem, qty, AddItemAttribution.SHOP_REGISTRY)

            CartController.get().addItemToAmazonCart(
                regItem, qty,
                object : ResultCallback {
                    override fun onFailure() {
                        (context as? BaseActivity)?.hideLoading()
                    }

                    override fun onSuccess() {
                        (context as? BaseActivity)?.hideLoading()
                        val isInCart = CartController.get().isItemInCart(regItem)
                        configureCartButton(regItem, offerForSection, regItem.product, isInCart)
                    }
                })
        }

        /**
         * Quantity is never adjustable for group gifts, or for products whose purchase limit is 1
         * or less, where a missing limit counts as 1. Otherwise it is adjustable only when the
         * offer is supported in the cart. For example, a product with limit 5 and a cart-supported
         * offer returns true. An item without a product skips the limit check.
         */
        private fun canToggleQty(item: RegItem, offerForSection: ItemOffer): Boolean {
            if (item.isGroupGift) return false

            // A missing purchaseQuantityLimit counts as 1, which blocks toggling.
            if (item.product != null && (item.product?.purchaseQuantityLimit ?: 1) <= 1) return false

            if (offerForSection.isSupportedInCart) return true

            return false
        }

        // reset state for cells coming back into view from the recycler or, if this is an
        // item that was just marked as purchased, after the fade-out animation completes
        private fun clearAnimationArtifacts() {
            cardView.visibility = View.VISIBLE

            // Clears the negative top margin that animateAway's slide leaves behind. The params
            // are assigned back at the end so that the new margin takes effect.
            val layoutParams = cardView.layoutParams as RecyclerView.LayoutParams
            layoutParams.topMargin = 0

            cardView.alpha = 1f
            cardView.cardElevation =
                cardView.context.resources.getDimension(R.dimen.shop_card_elevation)
            cardView.elevation =
                cardView.context.resources.getDimension(R.dimen.shop_card_elevation)

            cardView.layoutParams = layoutParams
        }

        /**
         * Only the last card in a section gets a chin. It gets the blChin call-to-action when its
         * offer is the isBabylistOffer kind, and cardChin otherwise. With showBottomBorder false
         * both are hidden. The divider is hidden only while blChin shows.
         */
        private fun configureBottomBorder(showBottomBorder: Boolean, offerForSection: ItemOffer) {
            binding.blChin.visibility =  if (showBottomBorder && offerForSection.isBabylistOffer) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (binding.blChin.visibility == View.VISIBLE) {
                binding.tvBlStoreCta.text = if (isEligibleForDiscount) {
                    context.getString(R.string.shop_bl_store_cta_discount, BLConfig.regDiscountDisplay)
                } else {
                    context.getString(R.string.shop_bl_store_cta)
                }
                binding.btnBlStoreCta.setOnClickListener {
                    (context as? RegistryActivity)?.openCatalog()
                }
            }

            // This and blChin can never both be visible, since they require opposite values of
            // isBabylistOffer.
            binding.cardChin.visibility =  if (showBottomBorder && !offerForSection.isBabylistOffer) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The divider follows blChin's visibility as just set, not showBottomBorder.
            binding.dividerCard.visibility = if (binding.blChin.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        /**
         * Picks one of four button states. The order of the tests matters. First, an item with no
         * catalog product that is not in the cart gets either add-to-cart or a click-to-buy link.
         * Then anything in the cart gets an outlined "added" button that removes it. Then items
         * that can be added get add-to-cart. Everything else gets a disabled stock label.
         */
        private fun configureCartButton(
            regItem: RegItem,
            offer: ItemOffer? = null,
            catalogItem: CatalogItem?,
            isInCart: Boolean,
        ) {
            // With no offer passed in, it falls back to the first offer from
            // getItemOffersWithPrimary. first() throws if that list is empty.
            val offer = offer ?: regItem.getItemOffersWithPrimary().first()

            // Converts dp to pixels for the current screen. For example, at density 2.0, 20dp is
            // 40px and 5dp is 10px, and the in-cart state uses 40 / 2 = 20px as its drawable gap.
            val defPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, context.resources.displayMetrics).toInt()
            val drawablePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f, context.resources.displayMetrics).toInt()

            // The click-to-buy path first shows the interstitial dialog when InterstitialDialog
            // reports it should, and otherwise opens the offer's link outside the app.
            if (catalogItem == null && !isInCart) {
                addToCartButton.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant)
                    setTextColor(ColorHelper.getColor(R.color.white))
                    setPadding(defPadding, 0, defPadding, 0)

                    if (offer.isSupportedInCart) {
                        text = context.resources.getString(R.string.add_to_cart)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            null, null)
                        compoundDrawablePadding = 0
                        setOnClickListener {
                            addToUniversalCart(regItem, itemQty)
                        }
                    } else {
                        text = context.getString(R.string.shop_click_to_buy)
                        setPadding(defPadding, 0, defPadding, 0)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(context, R.drawable.ic_click_to_buy),
                            null)
                        compoundDrawablePadding = drawablePadding
                        setOnClickListener {
                            if (shouldShowInterstitialDialog()) {
                                showInterstitialDialog(regItem, offer)
                            } else {
                                openInExternalBrowser(regItem, offer)
                            }
                        }
                    }
                }
            } else if (isInCart) {
                // This branch also catches an item without a catalog product that is in the cart,
                // because the first branch requires !isInCart. Its click removes the item from the
                // cart.
                addToCartButton.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant_outline_thin)
                    setTextColor(ContextCompat.getColorStateList(context, R.color.selectable_eggplant_to_white))

                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_circular_eggplant_checkmark),
                            null, null, null)
                    setPadding(drawablePadding, 0, defPadding, 0)
                    compoundDrawablePadding = defPadding / 2
                    text = context.getString(R.string.shop_added)

                    setOnClickListener {
                        removeFromCart(regItem, catalogItem)
                    }
                }
            } else if (offer.isBabylistOffer && catalogItem?.isAvailableOnBabylist == true
                || !offer.isBabylistOffer && offer.isSupportedInCart) {
                // Reached when an isBabylistOffer offer has a catalog item available there, or
                // when any other offer is supported in the cart. The && terms bind before the ||.
                // A group gift that already has funds goes to fetchGroupGiftInfo instead of a
                // direct add.
                addToCartButton.apply {
                    isEnabled = true
                    background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant)
                    setTextColor(ColorHelper.getColor(R.color.white))
                    text = context.resources.getString(R.string.add_to_cart)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    setPadding(defPadding, 0, defPadding, 0)
                    setOnClickListener {
                        if (regItem.isGroupGift && regItem.groupGiftFundedAmount > 0) {
                            fetchGroupGiftInfo(regItem)
                        } else {
                            addToCart(regItem, catalogItem, itemQty)
                        }
                    }
                }
            } else {
                // Disabled fallback. A discontinued product reads out of stock, and anything else
                // reads in stock soon. The click listener is cleared so that a tap does nothing.
                addToCartButton.apply {
                    isEnabled = false
                    background = ContextCompat.getDrawable(context, R.drawable.pill_button_eggplant)
                    setTextColor(ColorHelper.getColor(R.color.white))
                    // Uses three quarters of the default padding, for example 30px at density 2.0.
                    val padding = (defPadding * .75).toInt()
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    setPadding(padding, 0, padding, 0)
                    text = if (regItem.isBabylistProductDiscontinued) {
                        context.resources.getString(R.string.out_of_stock)
                    } else {
                        context.resources.getString(R.string.in_stock_soon)
                    }
                    setTextColor(ColorHelper.getColor(R.color.white))
                    setOnClickListener(null)
                }
            }
        }

        /**
         * Group gifts show funded against goal, with the funded part colored, and a progress bar.
         * Progress is funded / goal * 100, truncated. For example, 30 funded of a 120 goal gives
         * 25.
         */
        private fun configureGroupGiftStatus(regItem: RegItem) {
            if (regItem.isGroupGift) {
                val funded = CurrencyFormatter.format(regItem.groupGiftFundedAmount, true)
                val goal = CurrencyFormatter.format(regItem.groupGiftGoalAmount, true)
                val status = context.getString(R.string.gg_funded_status, funded, goal)
                // The color span runs from the start of the string through the end of the first
                // occurrence of the funded text.
                val endIndex = status.indexOf(funded) + funded.length
                val sb = SpannableStringBuilder().append(status)
                val progress = ((regItem.groupGiftFundedAmount / regItem.groupGiftGoalAmount) * 100).toInt()

                sb.setSpan(
                    ForegroundColorSpan(ColorHelper.getColor(R.color.salmon)),
                    0,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvGroupGiftStatus.text = sb
                binding.pgGroupGiftFundedAmount.progress = progress
                binding.llGroupGift.visibility = View.VISIBLE
            } else {
                binding.llGroupGift.visibility = View.GONE
            }
        }

        /**
         * Disables the button and shows loading, then starts the group-gift call on the IO
         * dispatcher, handing it a Main scope. resultHandler redraws the button from the cart
         * afterward. The registry item itself is passed as the listener.
         */
        private fun fetchGroupGiftInfo(regItem: RegItem) {
            addToCartButton.isEnabled = false
            (context as? BaseActivity)?.setLoading(false)

            val coroutineScope = CoroutineScope(Dispatchers.Main)
            CoroutineScope(Dispatchers.IO).launch {
                fetchGroupGiftInfoCoroutine(
                    context,
                    coroutineScope,
                    regItem,
                    isEligibleForDiscount,
                    listener = regItem,
                    rootView = cardView,
                    resultHandler = {
                        configureCartButton(regItem, offerForSection, regItem.product,
                            CartController.get().isItemInCart(regItem))
                    },
                    mode = MutationMode.REGISTRY_DISCOUNT,
                    textToCopy = regItem.title,
                    showDeleteOptions = false
                )
            }
        }

        /**
         * A null catalog item counts as not in the cart.
         */
        private fun isInCart(catalogItem: CatalogItem?): Boolean {
            return catalogItem?.let {
                CartController.get().isItemInCart(it)
            } ?: false
        }

        /**
         * Items needing more than one unit open a dialog to choose how many were bought. Otherwise
         * the given quantity is submitted at once.
         */
        private fun markAsPurchased(regItem: RegItem, quantity: Int) {
            if (regItem.quantityNeeded > 1) {
                showMarkAsPurchasedModal(regItem, quantity)
            } else {
                submitMarkAsPurchased(regItem, quantity)
            }
        }

        /**
         * Tracks the click with the offer's storeName, or its store when the name is null. The
         * affiliate link opens in any app that handles it. When no app resolves the intent, the
         * link opens in the in-app read-only browser.
         */
        private fun openInExternalBrowser(regItem: RegItem, offer: ItemOffer) {
            EventTracker.Provider2.getInstance().trackOfferClicked(
                offer,
                regItem,
                offer.storeName ?: offer.store,
                AnalyticsScreen.SHOP_REGISTRY
            )

            (context as? BaseActivity)?.let {
                // Only runs when the context is a BaseActivity. Otherwise the tap does nothing.
                Intent(Intent.ACTION_VIEW, Uri.parse(offer.affiliateURL))
                    .also { mIntent ->
                        // verify there is a handler for this intent, or if not, switch to read-only mode
                        if (mIntent.resolveActivity(it.packageManager) != null) {
                            it.startActivity(mIntent)
                        } else {
                            openInReadOnlyBrowser(offer)
                        }
                    }
            }
        }

        /**
         * Opens the affiliate link in the in-app read-only browser, or the original link when the
         * affiliate one is blank. The chosen link is passed as both the title and the URL, and the
         * screen slides in from the right.
         */
        private fun openInReadOnlyBrowser(offer: ItemOffer) {
            (context as? BaseActivity)?.let {
                Intent(it, ReadOnlyBrowserActivity::class.java)
                    .also { mIntent ->
                        val url = if (offer.affiliateURL.isNotBlank()) {
                            offer.affiliateURL
                        } else {
                            offer.originalURL
                        }
                        // PRODUCT_OFFER mode is passed to ReadOnlyBrowserActivity.createBundle
                        // along with the chosen link.
                        val extras = ReadOnlyBrowserActivity.createBundle(
                            title = url,
                            url = url,
                            mode = ReadOnlyBrowserActivity.Mode.PRODUCT_OFFER
                        )
                        mIntent.putExtras(extras)
                    }.also { mIntent ->
                        it.startActivity(mIntent)
                        it.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                    }
            }
        }

        /**
         * Opens the catalog screen for the product by id, with the title and registry attribution
         * as extras. Does nothing when the item has no product.
         */
        private fun openProductDetails(item: CatalogItem?) {
            item ?: return
            val bundle = Bundle()
            bundle.putString("st.babyli.babylist.TITLE", item.title)

            Intent(context, CatalogActivity::class.java)
                .also { intent ->
                    intent.putExtra("st.babyli.babylist.CATALOG_ITEM_ID", item.id)
                    intent.putExtra("st.babyli.attribution", AddItemAttribution.REGISTRY.value)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

        }

        /**
         * Returns the quantity of the first cart line whose productId equals the catalog item's
         * id, or 0 when there is no item or no such line.
         */
        private fun quantityInCart(catalogItem: CatalogItem?): Int {
            catalogItem ?: return 0

            val cart = CartController.get()

            return cart.cartItems()
                .firstOrNull { it.productId == catalogItem.id }
                ?.quantity ?: 0
        }

        /**
         * Removes the cart line that matches the registry item. When there is none, no request is
         * sent and nothing in this method hides the loading state.
         */
        private fun removeFromCart(regItem: RegItem, catalogItem: CatalogItem?) {
            (context as? BaseActivity)?.setLoading(false)
            // The line is looked up from the registry item. After success, the cart check that
            // redraws the button uses the catalog item.
            val existingCartItem = CartController.get().getItemInCart(regItem)

            existingCartItem?.let {
                EventTracker.Provider2.getInstance().trackCartAction(
                    it,
                    CartAction.ITEM_REMOVED,
                    AnalyticsScreen.SHOP_REGISTRY
                )
                CartController.get().removeItemFromCart(it, object : ResultCallback {
                    override fun onFailure() {
                        (context as? BaseActivity)?.hideLoading()
                    }

                    override fun onSuccess() {
                        (context as? BaseActivity)?.hideLoading()
                        configureCartButton(
                            regItem, offerForSection, catalogItem,
                            CartController.get().isItemInCart(catalogItem)
                        )
                    }
                })

            }
        }

        /**
         * Stores the chosen quantity and relabels the button. Items whose quantity cannot be
         * adjusted, other than group gifts, get the "still needs" label. With updateNeededMessage
         * set, the still-needed text is rewritten from the item's current counts. If the item is
         * already in the cart with a different quantity, the cart is updated to match. For
         * example, 1 in the cart with 3 picked sends an update to 3.
         */
        private fun setItemQuantity(regItem: RegItem, qty: Int, updateNeededMessage: Boolean = false) {
            itemQty = qty
            // canToggleQty reads offerForSection, so this must run after bindRegItem has set it.
            quantityButton.text = if (!canToggleQty(regItem, offerForSection) && !regItem.isGroupGift) {
                context.getString(R.string.shop_qty_still_needs_button, itemQty)
            } else {
                context.getString(R.string.shop_qty_button, itemQty)
            }
            // Used after a partial purchase, when quantityNeeded has just dropped.
            if (updateNeededMessage) {
                binding.tvStillNeeded.text = context.getString(R.string.shop_still_needed_count,
                    regItem.quantityNeeded,
                    regItem.totalQuantity)
            }
            // if this item is in our cart, update it
            if (CartController.get().isItemInCart(regItem.product ?: regItem)) {
                // Equal quantities send no request. Binding calls this with the cart's own
                // quantity, so a plain rebind never writes to the cart.
                CartController.get().getItemInCart(regItem)?.let {
                    if (it.quantity != itemQty) {
                        EventTracker.Provider2.getInstance().trackCartAction(
                            it, CartAction.ITEM_QUANTITY_UPDATED, AnalyticsScreen.SHOP_REGISTRY
                        )
                        (context as? BaseActivity)?.setLoading(false)
                        // The button is redrawn only on success. A failure only hides the loading
                        // state.
                        CartController.get().updateCartItemQuantity(
                            it, itemQty, object : ResultCallback {
                                override fun onFailure() {
                                    (context as? BaseActivity)?.hideLoading()
                                }

                                override fun onSuccess() {
                                    (context as? BaseActivity)?.hideLoading()
                                    configureCartButton(
                                        regItem, offerForSection, regItem.product,
                                        CartController.get().isItemInCart(regItem)
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }

        private fun shouldShowInterstitialDialog(): Boolean {
            return InterstitialDialog.InterstitialDialogs.shouldShow()
        }

        /**
         * Shows a bottom sheet that lists every offer for the item. When an offer changes cart
         * status, the sheet closes and this card's button is redrawn with the reported state. The
         * item's thumbnail is loaded only when its URL is not blank, and the brand line is always
         * hidden.
         */
        private fun showBuyingOptionsModal(regItem: RegItem) {
            val alertDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
            val inflater = LayoutInflater.from(context)
            val dialogBinding = DialogUniversalOffersBinding.inflate(inflater)
            alertDialog.setContentView(dialogBinding.root)
            dialogBinding.btnClose.setOnClickListener {
                alertDialog.dismiss()
            }

            if (regItem.imageThumbURL.isNotBlank()) {
                Picasso.get()
                    .load(regItem.imageThumbURL)
                    .into(dialogBinding.ivProductImage)
            }
            dialogBinding.tvProductBrand.visibility = View.GONE
            dialogBinding.tvProductName.text = regItem.title

            // The sheet's list gets a UniversalOfferAdapter in SHOP mode with shop-registry
            // attribution, and reports back only through onUpdate.
            dialogBinding.recyclerOffers.apply {
                adapter = UniversalOfferAdapter(
                    this@RegItemViewHolder.context,
                    regItem,
                    AddItemAttribution.SHOP_REGISTRY,
                    UniversalOfferAdapter.Companion.Mode.SHOP,
                    object : UniversalOfferAdapter.OnCartStatusChanged {
                        override fun onUpdate(isInCart: Boolean) {
                            alertDialog.dismiss()
                            configureCartButton(
                                regItem,
                                offerForSection,
                                regItem.product,
                                isInCart
                            )
                        }
                    }
                )
                layoutManager = LinearLayoutManager(context)
                // Freezes the list's layout once it is set up.
                suppressLayout(true)
            }

            alertDialog.show()
        }

        /**
         * Opens the group-gift dialog at the registry-discount redeem entry point. Only adding to
         * the cart matters here: the button is redrawn, and every other callback is left empty.
         */
        fun showGroupGiftRedemptionModal(regItem: RegItem) {
             val listener = object : GroupGiftListener {
                override fun onGroupGiftAddedToCart() {
                    configureCartButton(regItem, offerForSection, regItem.product,
                        CartController.get().isItemInCart(regItem))
                }

                override fun onGroupGiftDeleted() { }

                override fun onGroupGiftDisabled() { }

                override fun onGroupGiftEnabled() { }

                override fun onGroupGiftGoalUpdated(goal: Double) { }

                override fun onGroupGiftSetupTriggered(convertedRegItem: RegItem) { }
            }

            // Shown only when the context is a BaseActivity that has a fragment manager. Otherwise
            // nothing appears.
            val dialog = GroupGiftManager.create(
                regItem,
                GroupGiftEntryPoint.REGISTRY_DISCOUNT_REDEEM,
                listener
            )
            (context as? BaseActivity)?.supportFragmentManager?.let {
                dialog.show(it, "GROUP_GIFT_DIALOG")
            }
        }

        /**
         * The interstitial is created for this item and offer and shown under the tag
         * "INTERSTITIAL". Nothing is shown without a BaseActivity.
         */
        private fun showInterstitialDialog(regItem: RegItem, offer: ItemOffer) {
            (context as? BaseActivity)?.let {
                InterstitialDialog.InterstitialDialogs
                    .create(regItem, offer)
                    .show(it.supportFragmentManager, "INTERSTITIAL")
            }
        }

        /**
         * Opens the dialog to choose how many units were bought.
         */
        private fun showMarkAsPurchasedModal(regItem: RegItem, quantity: Int) {
            val context = this.context
            val listener = object : MarkAsPurchasedDialog.Listener {
                // Dismissing the dialog unchecks the box so it can be checked again to reopen it.
                override fun onDismissed() {
                    checkbox.isChecked = false
                }

                override fun onSubmitted(item: Any, quantity: Int) {
                    (item as? RegItem)?.let {
                        submitMarkAsPurchased(it, quantity)
                    }
                }
            }
            MarkAsPurchasedDialog(context, regItem, quantity, listener).show()
        }

        /**
         * Offers quantities from 1 up to the product's purchase limit, or up to 10 when there is
         * no product or no limit, with totalQuantity preselected. A total outside that range gives
         * index -1, so nothing is preselected. For example, limit 4 and total 6 preselect nothing.
         */
        private fun showQuantitySelectionModal(regItem: RegItem) {
            var qty = regItem.totalQuantity
            val stringArr = (1..(regItem.product?.purchaseQuantityLimit ?: 10)).toList()
                .map { it.toString() }.toTypedArray()
            val selectedQtyIdx = stringArr.indexOf(qty.toString())

            AlertDialog.Builder(context, R.style.AlertDialog)
                .setSingleChoiceItems(stringArr, selectedQtyIdx) { dialog: DialogInterface, i: Int ->
                    dialog.dismiss()
                    // A choice that does not parse as a number falls back to 1. setItemQuantity
                    // then relabels the button and syncs the cart line if there is one.
                    qty = stringArr[i].toIntOrNull() ?: 1
                    setItemQuantity(regItem, qty)
                }.setTitle(R.string.quantity)
                .show()
        }

        /**
         * Tracks the purchase and submits it. On success, an item that needs nothing more animates
         * away and is reported through the listener from the last bind. An item that still needs
         * units unchecks the box and shows the remaining count as its new quantity.
         */
        private fun submitMarkAsPurchased(regItem: RegItem, quantity: Int) {
            (context as? BaseActivity)?.setLoading(false)

            EventTracker.Provider2.getInstance().trackMarkAsPurchased(
                regItem.id, quantity, AnalyticsScreen.SHOP_REGISTRY
            )

            // markAsPurchased is called on the item itself with the chosen quantity. Only its two
            // callbacks change this card.
            regItem.markAsPurchased(quantity,  object : ResultCallback {
                override fun onFailure() {
                    (context as? BaseActivity)?.hideLoading()
                }

                override fun onSuccess() {
                    if (regItem.quantityNeeded <= 0) {
                        // this gets pulled out of the list, so let's animate and notify the fragment
                        animateAway(regItem)
                        itemRemovedListener?.onItemRemoved(regItem)
                    } else {
                        checkbox.isChecked = false
                        setItemQuantity(regItem, regItem.quantityNeeded, true)
                        (context as? BaseActivity)?.hideLoading()
                    }

                }
            })
        }

        /**
         * Fades the card out over 500 ms and ends with it GONE. A card that is not first in its
         * section also slides up, through a negative top margin equal to its measured height. For
         * example, a 300px card has a margin of -150 at the halfway point. clearAnimationArtifacts
         * undoes all of this on the next bind.
         */
        fun animateAway(regItem: RegItem) {
            val layoutParams = cardView.layoutParams as RecyclerView.LayoutParams

            cardView.cardElevation = 0f
            cardView.elevation = 0f

            // Compares by id with the first item of the section from the last bind. An unknown
            // section counts as not first.
            val isFirstSectionItem = store?.items?.firstOrNull()?.let { it.id == regItem.id } ?: false
            var height = cardView.measuredHeight

            val anim = object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation?
                ) {
                    cardView.alpha = 1f - interpolatedTime
                    // slide up while fading unless this is the first item in its section
                    if (!isFirstSectionItem) {
                        layoutParams.topMargin = (-(height * interpolatedTime)).toInt()
                    }

                    cardView.layoutParams = layoutParams
                }
            }

            // Duration in milliseconds. The shift grows with interpolatedTime from 0 to the full
            // card height.
            anim.duration = 500

            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // nop
                }

                // Hides the card once the fade ends, so the empty space stays until the list
                // rebinds the row.
                override fun onAnimationEnd(animation: Animation?) {
                    cardView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) { }

            })

            cardView.startAnimation(anim)
        }

        /**
         * Fully redraws a recycled card. The order matters: the animation leftovers are cleared,
         * the section, offer and listener are stored, the quantity is set, and then the visible
         * parts are configured. offerForSection must be assigned before setItemQuantity and the
         * cart-button setup read it.
         */
        fun bindRegItem(item: RegItem, storeSection: RegistryStore?,
                        showBottomBorder: Boolean, listener: RegistryItemListener) {
            // Runs first because a recycled holder can still be faded, hidden or shifted from
            // animateAway.
            clearAnimationArtifacts()

            store = storeSection

            // Prefers the offer whose store matches the section's storeName, then falls back to
            // the first offer. An item with no offers at all throws at first().
            val offerForSection = if (storeSection != null) {
                item.getItemOffersWithPrimary().firstOrNull { it.store == storeSection.storeName }
                    ?: item.getItemOffersWithPrimary().first()
            } else {
                item.getItemOffersWithPrimary().first()
            }

            this.offerForSection = offerForSection

            itemRemovedListener = listener

            val displayMetrics = context.resources.displayMetrics

            // An item in the cart shows the cart's quantity, or 1 if the line cannot be found.
            // Otherwise it shows the number still needed. For example, 2 in the cart of 5 needed
            // shows 2.
            val quantityNeeded = if (CartController.get().isItemInCart(item)) {
                val cartItem = CartController.get().getItemInCart(item)
                cartItem?.quantity ?: 1
            } else {
                item.quantityNeeded
            }

            setItemQuantity(item, quantityNeeded)

            // show/hide quantity needs
            if (item.neededMessage.isNullOrBlank()) {
                // A null or blank message hides the still-needed line.
                binding.tvStillNeeded.visibility = View.GONE
            } else {
                binding.tvStillNeeded.text = item.neededMessage
                binding.tvStillNeeded.visibility = View.VISIBLE
            }

            // An adjustable quantity gets a chevron and opens the picker. Padding is 15dp on the
            // start side and a third of that on the end side, for example 30px and 10px at density
            // 2.0. A fixed quantity gets even padding and a click listener that does nothing.
            if (canToggleQty(item, offerForSection)) {
                quantityButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(quantityButton.context, R.drawable.chevron_down), null
                )
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f, displayMetrics
                ).toInt()
                quantityButton.setPadding(padding, 0, padding/3, 0)
                quantityButton.setOnClickListener {
                    showQuantitySelectionModal(item)
                }
            } else {
                quantityButton.apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, null,  null
                    )
                    setOnClickListener { }
                    val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        15f, displayMetrics
                    ).toInt()
                    setPadding(padding, 0, padding, 0)
                }
            }

            favoriteBadge.visibility = if (item.isFavorite) {
                View.VISIBLE
            } else {
                View.GONE
            }

            groupGiftBadge.visibility = if (item.isGroupGift) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The primary offer is not counted. For example, 3 offers show "2 buying options", and
            // a single offer hides the row.
            val buyingOptsCount = item.getItemOffersWithPrimary().size
            if (buyingOptsCount > 1) {
                val actualOpts = buyingOptsCount - 1
                buyingOptsButton.text = context.resources.getQuantityString(R.plurals.buying_options, actualOpts, actualOpts)
                buyingOptsContainer.visibility = View.VISIBLE
                buyingOptsButton.setOnClickListener {
                    showBuyingOptionsModal(item)
                }
            } else {
                buyingOptsContainer.visibility = View.GONE
            }

            // The title and image both open the catalog screen for isBabylistOffer offers, and the
            // offer's page in the read-only browser for all others.
            tvName.setOnClickListener {
                if (offerForSection.isBabylistOffer) {
                    openProductDetails(item.product)
                } else {
                    openInReadOnlyBrowser(offerForSection)
                }
            }

            imageView.setOnClickListener {
                if (offerForSection.isBabylistOffer) {
                    openProductDetails(item.product)
                } else {
                    openInReadOnlyBrowser(offerForSection)
                }
            }

            configureGroupGiftStatus(item)

            // The purchased checkbox row is shown only for offers that are not the isBabylistOffer
            // kind.
            binding.llPurchased.visibility = if (!offerForSection.isBabylistOffer) View.VISIBLE else View.GONE

            // The checkbox is reset while the previous bind's listener is still attached. That
            // listener acts only on true, so the reset triggers nothing.
            checkbox.isChecked = false
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    markAsPurchased(item, itemQty)
                }
            }

            // Cards with a catalog product use the product's title, prices, reviews and image.
            // Cards without one use the registry item's own title, image and price.
            item.product.let { product ->
                if (product != null) {
                    tvName.text = product.title
                    // The list price shows struck through only when it is positive and above the
                    // selling price.
                    if (product.msrp > 0 && product.msrp > product.price) {
                        // show msrp
                        val sb = SpannableStringBuilder().append(product.msrpDisplay)
                        sb.setSpan(StrikethroughSpan(), 0, product.msrpDisplay.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvMsrpPrice.text = sb

                        tvMsrpPrice.visibility = View.VISIBLE
                    } else {
                        // no msrp to show
                        tvMsrpPrice.visibility = View.GONE
                    }

                    val price = CurrencyFormatter.format(product.price, true)
                    // The discount layout applies only to isBabylistOffer offers on a registry
                    // that is eligible for the discount. All other offers get a plain bold price.
                    if (offerForSection.isBabylistOffer && isEligibleForDiscount) {
                        // Products excluded from the discount show a bold price and a note. The
                        // note's text up to its first space is link-colored, and tapping the note
                        // opens the help article in the read-only browser in FAQ mode.
                        if (!product.isEligibleForRegistryDiscount) {
                            binding.clRegistryDiscount.visibility = View.GONE
                            binding.tvDiscountIneligible.visibility = View.VISIBLE

                            val sb = SpannableStringBuilder()
                                .append(price)
                            sb.setSpan(StyleSpan(Typeface.BOLD), 0, price.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            tvPrice.text = sb

                            val cta = context.getString(R.string.shop_product_ineligible)
                            // The link color covers the text before the first space.
                            val linkStart = cta.indexOf(' ')
                            val sb2 = SpannableStringBuilder().append(cta)
                            sb2.setSpan(ForegroundColorSpan(ColorHelper.getColor(R.color.link_color)), 0, linkStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            binding.tvDiscountIneligible.text = sb2
                            // Opens the exclusions help page in the read-only browser, with the
                            // same slide transition as offer pages.
                            binding.tvDiscountIneligible.setOnClickListener {
                                (context as? BaseActivity)?.let {
                                    Intent(it, ReadOnlyBrowserActivity::class.java)
                                        .also { mIntent ->
                                            val url = "https://help.example/hc/en-us/articles/115006102928-What-items-are-excluded-from-the-discount-"
                                            val extras = ReadOnlyBrowserActivity.createBundle(
                                                title = url,
                                                url = url,
                                                mode = ReadOnlyBrowserActivity.Mode.FAQ
                                            )
                                            mIntent.putExtras(extras)
                                        }.also { mIntent ->
                                            it.startActivity(mIntent)
                                            it.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                                        }
                                }
                            }
                        } else {
                            binding.clRegistryDiscount.visibility = View.VISIBLE
                            binding.tvDiscountIneligible.visibility = View.GONE

                            // The discounted price is the price minus registryDiscountAmount. For
                            // example, 50.00 minus 7.50 shows 42.50 beside the full price.
                            val priceDiscounted = CurrencyFormatter.format(
                                product.price - product.registryDiscountAmount, true)
                            tvPrice.text = price
                            tvDiscountPrice.text = priceDiscounted
                        }
                    } else {
                        binding.clRegistryDiscount.visibility = View.GONE
                        binding.tvDiscountIneligible.visibility = View.GONE

                        val sb = SpannableStringBuilder().append(price)
                        sb.setSpan(StyleSpan(Typeface.BOLD), 0, price.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        tvPrice.text = sb
                    }

                    // Reviews and rating show only when the product has at least one review.
                    if (product.reviewCount > 0) {
                        tvReviews.visibility = View.VISIBLE
                        tvReviews.text = product.reviewCount.toString()
                        ratingBar.visibility = View.VISIBLE
                        ratingBar.rating = product.rating.toFloat()
                        ratingBar.contentDescription = AccessibilityHelper.ratingDescription(product.rating)
                    } else {
                        tvReviews.visibility = View.GONE
                        ratingBar.visibility = View.GONE
                    }

                    // The thumbnail loads only when its URL is not blank, with the category
                    // placeholder shown while it loads.
                    if (product.imageThumbURL.isNotBlank()) {
                        Picasso.get()
                            .load(product.imageThumbURL)
                            .placeholder(R.drawable.category_placeholder)
                            .into(imageView)
                        imageView.contentDescription = AccessibilityHelper.imageDescription(product.title)
                    }

                    // Cart membership is checked against the product.
                    val isInCart = CartController.get().isItemInCart(product)

                    configureCartButton(item, offerForSection, product, isInCart)
                } else {
                    // item without a catalog product
                    tvName.text = item.title

                    // A registry item with no thumbnail URL shows the no-photo drawable.
                    if (item.imageThumbURL.isNotBlank()) {
                        Picasso.get()
                            .load(item.imageThumbURL)
                            .into(imageView)
                    } else {
                        Picasso.get()
                            .load(R.drawable.no_photo)
                            .into(imageView)
                    }

                    val price = CurrencyFormatter.format(item.priceAsDouble, true)
                    val sb = SpannableStringBuilder()
                        .append(price)
                    sb.setSpan(StyleSpan(Typeface.BOLD), 0, price.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tvPrice.text = sb

                    tvMsrpPrice.visibility = View.GONE
                    ratingBar.visibility = View.GONE
                    tvReviews.visibility = View.GONE
                    binding.clRegistryDiscount.visibility = View.GONE
                    binding.tvDiscountIneligible.visibility = View.GONE

                    // An item with no catalog product counts as in the cart only when its offer is
                    // supported in the cart.
                    val isInCart = offerForSection.isSupportedInCart
                            && CartController.get().isItemInCart(item)

                    configureCartButton(item, offerForSection, null, isInCart)
                }

                // Applies on both paths and uses the registry item's price. A price of 0 or less
                // hides the price line, even when a product price was formatted.
                tvPrice.visibility = if (item.priceAsDouble > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // The shape is rebuilt only when the bottom state changes from the last bind. The chin
            // and divider are set up in either case. A last card gets square top corners and
            // rounded bottom corners. Other cards have a corner radius of 0.
            if (isCardBottomRounded != showBottomBorder) {
                configureBottomBorder(showBottomBorder, offerForSection)

                if (showBottomBorder) {
                    val rounded = context.resources.getDimension(R.dimen.corner_radius_20)
                    val shapeBuilder = cardView.shapeAppearanceModel.toBuilder()
                    shapeBuilder.setTopLeftCorner(CornerFamily.ROUNDED, 0f)
                    shapeBuilder.setTopRightCorner(CornerFamily.ROUNDED, 0f)
                    shapeBuilder.setBottomRightCorner(CornerFamily.ROUNDED, rounded)
                    shapeBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, rounded)
                    cardView.shapeAppearanceModel = shapeBuilder.build()
                } else {
                    // Setting the card radius to 0 squares all four corners.
                    cardView.radius = 0f
                }
                isCardBottomRounded = showBottomBorder
            } else {
                configureBottomBorder(showBottomBorder, offerForSection)
            }
        }
    }

    /**
     * Empty state, built once when the holder is created. The body is a header sentence followed
     * by a bold description, whose wording depends on whether the registry is eligible for the
     * discount. A button opens the catalog. In a RegistryActivity, the holder also places the
     * auto-paging fragment.
     */
    class EmptyStateViewHolder(private val view: View, coroutineScope: CoroutineScope) : RecyclerView.ViewHolder(view) {
        private val binding = ShopRegEmptyStateBinding.bind(view)

        init {
            // The header's length marks where the description begins. For example, a 10-character
            // header puts the description at 11 after the space.
            var str = view.context.getString(R.string.shop_registry_empty_header)
            val start = str.length

            val sb = SpannableStringBuilder()
                .append(str)

            // Eligibility is read when the holder is created. Eligible registries get text that
            // includes the configured discount.
            val descText = if (Registry.defaultRegistry().isEligibleForDiscount) {
                view.context.getString(R.string.shop_registry_empty_discount_text,
                    BLConfig.regDiscountDisplay)
            } else {
                view.context.getString(R.string.shop_registry_empty_no_discount_text)
            }

            // The space is added here and is left out of the bold span.
            sb.append(" $descText")
            // the description starts after the separating space
            sb.setSpan(StyleSpan(Typeface.BOLD), start + 1, descText.length + start + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.tvBody.text = sb
            binding.btnShopCatalog.setOnClickListener {
                (view.context as? RegistryActivity)?.openCatalog()
            }

            // Unlike the store header, this places the fragment only when the context is a
            // RegistryActivity. It replaces the contents of fl_container and gives the fragment
            // the adapter's shared scope.
            if (view.context is RegistryActivity) {
                (view.context as RegistryActivity).supportFragmentManager.let {
                    val fragment = AutoPagingFragment()
                    fragment.setCoroutineScope(coroutineScope)

                    it.beginTransaction()
                        .replace(
                            R.id.fl_container,
                            fragment
                        )
                        .commit()
                }
            }
        }
    }
}
