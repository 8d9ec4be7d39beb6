/*
 * Shows the items of a shopping cart in a RecyclerView, one card per item, and lets the user
 * change quantities, remove items, open item details and mark items as purchased. The adapter
 * holds an immutable list that is swapped out whole by setItems or removeItem, and each view
 * holder binds one item and wires its click handlers. Quantity changes and purchases go through
 * CartController or the item's own markAsPurchased, show the activity's loading state, and refresh
 * the card and the current fragment on success. Removal runs animateAway first and then hands the
 * item to CartActivity.removeItem, which is expected to call back into this adapter.
 */
package st.babyli.babylist.data.adapters

import unnamed.AnalyticsEvents

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvents.EventLocation as AnalyticsScreen
import unnamed.AnalyticsEvents.EventType as CartAction
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.CartActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.BLCartItem
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.CartItem
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.databinding.CartListItemBinding
import st.babyli.babylist.dialogs.MarkAsPurchasedDialog
import st.babyli.babylist.helpers.AccessibilityHelper
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.responses.AmazonCartItem

/**
 * Holds the CartActivity that built it, and uses its layoutInflater to inflate every card.
 */
class CartItemAdapter(private val context: CartActivity) : RecyclerView.Adapter<CartItemAdapter.CartItemViewHolder>() {

    companion object {
        private const val TAG = "CART_ITEM_ADAPTER"
        /**
         * The layout resource id serves both as the layout to inflate and as the one view type
         * this adapter reports.
         */
        private val CART_ITEM_VIEW_TYPE = R.layout.cart_list_item
    }

    /**
     * Binds a single cart card. Listeners are replaced on every bind, so each click acts on the
     * item from the latest bind.
     */
    class CartItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = CartListItemBinding.bind(view)
        /**
         * Relies on the card being inflated with a CartActivity context, which onCreateViewHolder
         * provides. Any other context makes this cast throw ClassCastException.
         */
        val context: CartActivity = view.context as CartActivity

        private val tvName: TextView = binding.tvCartItemName
        private val imageView: ImageView = binding.ivCartItemImage
        private val tvQuantity: TextView = binding.tvQuantity
        private val tvPrice: TextView = binding.tvCartItemPrice
        private val checkboxPurchased: CheckBox = binding.checkboxPurchased
        private val buttonRemove: ImageButton = binding.buttonRemove

        /**
         * Fades the card out and collapses it over 500 ms by pulling its top margin up by its
         * measured height, so the cards below slide into its place. For example, with a 300 px
         * card at interpolatedTime 0.5, alpha is 0.5 and the top margin is -150.
         */
        fun animateAway() {
            val layout = binding.root
            // Drops the elevation first so the card's shadow does not stay visible while it fades.
            layout.cardElevation = 0f
            val layoutParams = layout.layoutParams as RecyclerView.LayoutParams
            val height = layout.measuredHeight

            val animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    layout.alpha = 1.0f - interpolatedTime

                    val margin = -(height * interpolatedTime).toInt()
                    layoutParams.topMargin = margin
                    layout.layoutParams = layoutParams
                }
            }
            animation.duration = 500
            layout.startAnimation(animation)
        }

        /**
         * Undoes what animateAway leaves behind: the negative margin, zero alpha and zero
         * elevation. A recycled holder would otherwise show its new item invisible or collapsed.
         */
        private fun clearAnimationArtifacts() {
            val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.topMargin = 0
            binding.root.alpha = 1.0f

            val resources = binding.root.context.resources
            binding.root.cardElevation = resources.getDimension(R.dimen.shop_card_elevation)
            binding.root.layoutParams = layoutParams
        }

        /**
         * Discounted items show the per-item price after the discount, plus a bold savings line in
         * the discount group. All other items show the full price in bold and hide the discount
         * group. For example, if price were 20 and BLConfig.regDiscount were 0.15, the savings
         * would be 3 each and the shown price 17.
         */
        private fun configurePriceDisplays(cartItem: CartItem) {
            val priceDisplay: CharSequence = if (cartItem is BLCartItem &&
                CartController.get().isDiscountActivated &&
                cartItem.isEligibleForRegistryDiscount) {

                binding.clDiscountGroup.visibility = View.VISIBLE

                val savingsPerItem = cartItem.price * BLConfig.regDiscount
                val savingsPerItemFormatted = CurrencyFormatter.currencyFormatter().format(savingsPerItem)
                val pricePerItemAfterDiscount = CurrencyFormatter.format(cartItem.price - savingsPerItem)

                // The quantity picks the plural form of the savings text, while the amount shown
                // is always the savings for one item.
                val itemSavingsDisplay = view.context.resources.getQuantityString(R.plurals.cart_savings_each, cartItem.quantity, savingsPerItemFormatted)
                binding.tvDiscountPrice.text = SpannableStringBuilder()
                    .append(itemSavingsDisplay).also {
                        it.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            itemSavingsDisplay.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                pricePerItemAfterDiscount
            } else {
                val pricePerItem = CurrencyFormatter.format(cartItem.price)
                binding.clDiscountGroup.visibility = View.GONE
                SpannableStringBuilder()
                    .append(pricePerItem).also {
                        it.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            pricePerItem.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
            }
            tvPrice.text = priceDisplay

            // A zero or negative price is hidden with INVISIBLE, not GONE, so the label keeps its
            // space and the quantity label constrained to it stays in place.
            if (cartItem.price > 0) {
                tvPrice.visibility = View.VISIBLE
            } else {
                tvPrice.visibility = View.INVISIBLE
            }
        }

        /**
         * Only AmazonCartItem can be marked as purchased. With more than one unit the user chooses
         * how many in a dialog; a single unit is submitted right away.
         */
        private fun markAsPurchased(cartItem: CartItem) {
            if (cartItem is AmazonCartItem) {
                if (cartItem.quantity > 1) {
                    showMarkAsPurchasedModal(cartItem)
                } else {
                    submitMarkAsPurchased(cartItem, cartItem.quantity)
                }
            }
        }

        private fun openItemDetailInBrowser(cartItem: AmazonCartItem) {
            val intent = Intent(view.context, ReadOnlyBrowserActivity::class.java)
            intent.putExtras(
                ReadOnlyBrowserActivity.createBundle(
                    url = cartItem.url,
                    title = cartItem.title,
                    mode = ReadOnlyBrowserActivity.Mode.PRODUCT_OFFER
                )
            )
            view.context.startActivity(intent)
            val baseActivity = view.context as? BaseActivity
            baseActivity?.overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        /**
         * A productId of 0 means there is no catalog page to open, so the tap does nothing.
         */
        private fun openItemDetailPage(cartItem: BLCartItem) {
            if (cartItem.productId == 0) {
                return
            }

            val intent = Intent(context, CatalogActivity::class.java)
            intent.putExtra("st.babyli.babylist.CATALOG_ITEM_ID", cartItem.productId)
            intent.putExtra("st.babyli.babylist.TITLE", cartItem.title)
            intent.putExtra(
                "st.babyli.attribution",
                AddItemAttribution.REGISTRY.value
            )
            context.startActivity(intent)
            context.overridePendingTransition(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
        }

        private fun showMarkAsPurchasedModal(amazonCartItem: AmazonCartItem) {
            val markAsPurchaseDialog = MarkAsPurchasedDialog(
                context,
                amazonCartItem,
                amazonCartItem.quantity,
                object : MarkAsPurchasedDialog.Listener {
                    // Closing the dialog without submitting unchecks the box, so the user can tick
                    // it again to reopen the dialog.
                    override fun onDismissed() {
                        checkboxPurchased.isChecked = false
                    }

                    override fun onSubmitted(cartItem: Any, quantity: Int) {
                        if (cartItem is AmazonCartItem) {
                            submitMarkAsPurchased(cartItem, quantity)
                        }
                    }
                }
            )
            markAsPurchaseDialog.show()
        }

        /**
         * Offers quantities from 1 up to the product's purchase limit for BLCartItem, or up to 10
         * for any other item. If the current quantity is outside that range, indexOf returns -1
         * and no option is preselected. For example, with a limit of 3 and a quantity of 2, the
         * options are "1", "2", "3" and index 1 is checked.
         */
        private fun showQuantitySelectionModal(cartItem: CartItem) {
            val maximumQuantity = if (cartItem is BLCartItem) cartItem.product.purchaseQuantityLimit else 10
            val options = (1..maximumQuantity).map { it.toString() }.toTypedArray()
            val currentIndex = options.indexOf("${cartItem.quantity}")

            val builder = AlertDialog.Builder(context, R.style.AlertDialog)
            builder.setSingleChoiceItems(options, currentIndex) { dialog, which ->
                dialog.dismiss()
                val selectedQuantity = options[which].toIntOrNull() ?: 1
                // Choosing the quantity the item already has does not trigger a network update.
                if (selectedQuantity != cartItem.quantity) {
                    updateQuantityInCart(cartItem, selectedQuantity)
                }
            }
            builder.setTitle(R.string.quantity)
            builder.show()
        }

        /**
         * Tracks the purchase with both trackers and then asks the item to record it. The
         * remaining quantity decides whether the card is removed or only updated.
         */
        private fun submitMarkAsPurchased(cartItem: AmazonCartItem, quantity: Int) {
            (context as? BaseActivity)?.showLoading(callApi = false)
            EventTracker.instance
                .trackMarkAsPurchased(
                    cartItem.regItemId,
                    quantity,
                    AnalyticsScreen.CART_DETAILS_PAGE
                )
            EventTracker.Provider2.getInstance().trackCartAction(
                cartItem,
                CartAction.MARK_AS_PURCHASED
            )

            cartItem.markAsPurchased(quantity, object: ResultCallback {
                override fun onSuccess() {
                    // Subtracts the purchased units from the item's quantity, for example 3 in
                    // cart minus 2 purchased leaves 1 and triggers a quantity update. A result of
                    // 0 or less removes the card.
                    val newQuantity = cartItem.quantity - quantity
                    if (newQuantity <= 0) {
                        animateAway()
                        // Remove the item once the fade-out animation has had time to run
                        CoroutineScope(Dispatchers.Main).launch {
                            // The one-second wait is longer than the 500 ms animateAway run, so
                            // the fade finishes before the item leaves the list.
                            delay(1000)
                            context.removeItem(cartItem)
                        }
                    } else {
                        updateQuantityInCart(cartItem, newQuantity)
                    }
                }

                override fun onFailure() {
                    (context as? BaseActivity)?.hideLoading()
                }
            })
        }

        /**
         * Shows loading, records the analytics event and asks CartController to change the
         * quantity. Loading is hidden on both success and failure.
         */
        fun updateQuantityInCart(cartItem: CartItem, quantity: Int) {
            (context as? CartActivity)?.let {
                it.showLoading(callApi = false)
            }
            EventTracker.Provider2.getInstance().trackCartAction(
                cartItem,
                CartAction.ITEM_QUANTITY_UPDATED
            )
            CartController.get().updateCartItemQuantity(
                cartItem,
                quantity,
                object : ResultCallback {
                    override fun onSuccess() {
                        (context as? CartActivity)?.hideLoading()
                        // Reads the item back from CartController so the card shows the stored
                        // quantity and price rather than the stale cartItem. If the item is no
                        // longer in the cart, the card is left as it is.
                        CartController.get().getItemInCart(cartItem)?.let { item ->
                            binding.tvQuantity.text =
                                context.getString(R.string.shop_qty_button, item.quantity)
                            configurePriceDisplays(item)
                        }
                        // Passes the refreshed store carts to the activity's current fragment, so
                        // views outside this card also reflect the new quantity.
                        context.currentFragment.onCartUpdated(
                            CartController.get().storeCarts()
                        )
                    }

                    override fun onFailure() {
                        (context as? CartActivity)?.hideLoading()
                    }
                }
            )
        }

        /**
         * Called from onBindViewHolder for every (re)bind, so it must reset every piece of state
         * that a previous item or animation may have changed.
         */
        fun bindCartItem(cartItem: CartItem) {
            clearAnimationArtifacts()
            tvName.text = cartItem.title
            tvName.setOnClickListener {
                if (cartItem is BLCartItem) {
                    openItemDetailPage(cartItem)
                } else if (cartItem is AmazonCartItem) {
                    openItemDetailInBrowser(cartItem)
                }
            }

            val quantity = context.getString(R.string.shop_qty_button, cartItem.quantity)
            tvQuantity.text = quantity
            tvQuantity.setOnClickListener {
                showQuantitySelectionModal(cartItem)
            }

            val isBLCartItem = cartItem is BLCartItem

            // The purchased checkbox is shown only for items that are not BLCartItem, which
            // matches markAsPurchased acting only on AmazonCartItem.
            checkboxPurchased.visibility = if (!isBLCartItem) View.VISIBLE else View.GONE
            // This reset runs while the previous bind's listener is still attached. That listener
            // only reacts to a true value, so unchecking here does not mark anything as purchased.
            checkboxPurchased.isChecked = false
            checkboxPurchased.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    markAsPurchased(cartItem)
                }
            }

            // Position the quantity label relative to the price label
            val layoutParams: ConstraintLayout.LayoutParams = tvQuantity.layoutParams as ConstraintLayout.LayoutParams
            // For BLCartItem the quantity label sits below the price with a 10 dp gap, for example
            // 20 px at density 2. Other items align its top with the price. Each branch clears the
            // constraint the other sets, so recycled cards do not keep both.
            if (isBLCartItem) {
                val margin10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                    context.displayMetrics()
                ).toInt()
                layoutParams.setMargins(0, margin10, 0, 0)
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.topToBottom = tvPrice.id
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
                layoutParams.topToTop = tvPrice.id
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            tvQuantity.layoutParams = layoutParams

            configurePriceDisplays(cartItem)

            if (!cartItem.imageUrl.isNullOrBlank()) {
                // A failed image load is recorded and replaced by the placeholder, and blank or
                // missing URLs use the placeholder directly, so a recycled card never keeps the
                // previous item's image.
                try {
                    Picasso
                        .get()
                        .load(cartItem.imageUrl)
                        .placeholder(R.drawable.category_placeholder)
                        .into(imageView)
                } catch (e: Exception) {
                    ErrorHandler.recordCatalogImageException(e, cartItem, cartItem.imageUrl)

                    imageView.setImageDrawable(
                        context.getDrawable(R.drawable.category_placeholder)
                    )
                }
            } else {
                imageView.setImageDrawable(
                    context.getDrawable(R.drawable.category_placeholder)
                )
            }

            AccessibilityHelper.setImageDescription(imageView, cartItem.title)
            imageView.setOnClickListener {
                if (cartItem is BLCartItem) {
                    openItemDetailPage(cartItem)
                } else if (cartItem is AmazonCartItem) {
                    openItemDetailInBrowser(cartItem)
                }
            }

            // Starts the fade and leaves removing the item from the data to the activity, which
            // updates this adapter's list.
            buttonRemove.setOnClickListener {
                animateAway()
                context.removeItem(cartItem)
            }
        }
    }

    /**
     * Replaced as a whole, never changed in place; removeItem and setItems are the only writers.
     */
    private var cartItems = listOf<CartItem>()

    override fun getItemCount(): Int = cartItems.count()

    /**
     * Removes every item whose id matches, using the position of the first match for the removal
     * notifications, and then asks for a full refresh.
     */
    fun removeItem(removedItem: CartItem) {
        val indexToRemove = cartItems.indexOfFirst { it.id == removedItem.id }
        cartItems = cartItems.filter { it.id != removedItem.id }

        notifyItemRemoved(indexToRemove)
        notifyItemRangeChanged(indexToRemove, itemCount)
        notifyDataSetChanged()
    }

    /**
     * Takes the caller's list as given and redraws every row.
     */
    fun setItems(items: List<CartItem>) {
        cartItems = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bindCartItem(cartItems[position])
    }

    /**
     * Ignores viewType because the adapter has only one card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val layoutInflater = context.layoutInflater
        val cartListItem = layoutInflater.inflate(CART_ITEM_VIEW_TYPE, parent, false)
        return CartItemViewHolder(cartListItem)
    }

    override fun getItemViewType(position: Int) = CART_ITEM_VIEW_TYPE
}
