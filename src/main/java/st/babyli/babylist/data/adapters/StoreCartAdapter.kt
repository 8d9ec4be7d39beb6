/*
 * Turns a list of carts into RecyclerView rows, one store_cart row per cart, with each view holder
 * filling its row from its cart. A cart of type BabylistCart gets a totals block, a banner about
 * shipping or returns, registry-discount controls and a checkout button whose action depends on
 * the shared CartController discount flag. Any other cart gets a styled message and a checkout
 * button that hands the cart to the activity. Totals first show defaults and are replaced when the
 * activity's asynchronous estimate finishes on the main thread. Tapping the discount flips the
 * controller flag, reloads carts and totals on IO, and redraws on Main.
 */
package st.babyli.babylist.data.adapters

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import st.babyli.babylist.activities.CartActivity
import st.babyli.babylist.data.BLConfig
import st.babyli.babylist.data.Cart
import st.babyli.babylist.data.CartController
import st.babyli.babylist.data.CartItem
import st.babyli.babylist.data.CartTotals
import st.babyli.babylist.data.CurrencyFormatter
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.databinding.StoreCartBinding
import st.babyli.babylist.fragments.CartObserverFactory
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.network.responses.BabylistCart
import java.util.Locale

/**
 * The CartActivity is used to inflate rows and is passed into each bind so click handlers can call
 * its methods; carts is only read by index here.
 */
class StoreCartAdapter(private val context: CartActivity, private val carts: List<Cart>) :
    RecyclerView.Adapter<StoreCartAdapter.StoreCartViewHolder>() {

    override fun onBindViewHolder(holder: StoreCartViewHolder, index: Int) {
        // Holders are reused across positions, so bindStoreCart has to reset every view it touches
        // for the new cart.
        holder.bindStoreCart(context, carts[index])
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): StoreCartViewHolder {
        // attachToRoot is false so RecyclerView attaches the row itself; viewType is not read
        // here, so both cart kinds share one layout and differ only in what bindStoreCart shows or
        // hides.
        return StoreCartViewHolder(LayoutInflater.from(context).inflate(R.layout.store_cart, group, false))
    }

    override fun getItemCount() = carts.size

    override fun getItemViewType(position: Int): Int {
        // A BabylistCart instance gives BL_CART and any other Cart gives UNIVERSAL_CART, so
        // RecyclerView pools the two kinds of holder separately.
        return when (carts[position]) {
            is BabylistCart -> BL_CART
            else -> UNIVERSAL_CART
        }
    }

    companion object {
        private const val BL_CART = 0
        private const val UNIVERSAL_CART = 1
    }

    class StoreCartViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding = StoreCartBinding.bind(view)

        /**
         * Expected to be the CartActivity; every use casts it with as?, so with another context
         * those calls do nothing.
         */
        private val context = view.context
        private val tvStoreName = binding.tvStoreName
        private val tvItemCount = binding.tvItemCount
        private val previewRecycler = binding.recyclerCartItemPreviews

        private val controller = CartController.get()

        /**
         * Coroutine loading totals for the currently bound cart; it is cancelled on rebind so a
         * late result for a previous cart cannot overwrite this row.
         */
        private var totalsJob: Job? = null

        init {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    val activity = context as? CartActivity ?: return
                    // Cancels only when the activity is finishing or being recreated; a plain
                    // scroll-off detach leaves the job running so the totals can still arrive.
                    if (activity.isFinishing || activity.isChangingConfigurations) {
                        totalsJob?.cancel()
                    }
                }
            })
        }

        @SuppressLint("SetTextI18n")
        private fun configureBanner() {
            val llCartMessage = binding.llCartMessage
            val tvCartMessageTitle = binding.tvCartMessageTitle
            val tvCartMessageSubtitle = binding.tvCartMessageSubtitle

            // Each branch below assigns this before the click listener at the end captures it.
            lateinit var bannerIntentUrl: String

            // Uses the default registry's address, so the banner is the same for every row bound
            // while that registry is current.
            if (Registry.defaultRegistry().address.isNotInUSA) {
                bannerIntentUrl = "https://help.registry.example/hc/en-us/articles/shipping-destinations"

                llCartMessage.setBackgroundColor(ColorHelper.getColor(R.color.salmon))
                tvCartMessageTitle.text = context.getString(R.string.cart_banner_bl_ships_to_us_only)

                val str = context.getString(R.string.registry_address_is_outside_the_us)
                val spanBuilder = SpannableStringBuilder().append(str)


                val substr = context.getString(R.string.registry_address_international_emphasis)
                // The underline runs from the first occurrence of the emphasis phrase to the end
                // of the sentence.
                val pos = str.indexOf(substr)

                spanBuilder.setSpan(UnderlineSpan(), pos, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                tvCartMessageSubtitle.text = spanBuilder

            } else {
                bannerIntentUrl = "https://help.registry.example/hc/en-us/articles/return-policy"

                // The free-shipping check reads the checkout subtotal from CartController rather
                // than the cart being bound.
                val currentTotal = CartController.getCartCheckout().totals.subtotal
                val str = context.getString(R.string.returns_to_babylist_are_free)

                val substr = context.getString(R.string.returns_to_babylist_emphasis)
                val pos = str.indexOf(substr)
                val spanBuilder = SpannableStringBuilder().append(str)

                spanBuilder.setSpan(UnderlineSpan(), pos, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                tvCartMessageSubtitle.text = spanBuilder

                // With a threshold of 49.0 and a subtotal of 30.0, amountNeeded is 19.0, which is
                // formatted into the salmon add_for_free_shipping title; at or above the threshold
                // the banner turns bubblegum with the free-shipping title.
                if (currentTotal < BLConfig.freeShippingThreshold) {
                    val amountNeeded = BLConfig.freeShippingThreshold - currentTotal
                    val formatted = CurrencyFormatter.format(amountNeeded)

                    llCartMessage.setBackgroundColor(ColorHelper.getColor(R.color.salmon))
                    tvCartMessageTitle.text = context.getString(R.string.add_for_free_shipping, formatted)
                } else {
                    llCartMessage.setBackgroundColor(ColorHelper.getColor(R.color.bubblegum))
                    tvCartMessageTitle.text = context.getString(R.string.cart_banner_free_shipping)
                }
            }

            // Opens whichever help link the branch above chose, through the activity.
            llCartMessage.setOnClickListener {
                (context as? CartActivity)?.openFaq(bannerIntentUrl)
            }
        }

        /**
         * For a BabylistCart the discount flag is read when the button is tapped, not when it is
         * bound, so toggling the discount changes the action without a rebind. Other carts get a
         * label with their store name and pass themselves to the activity.
         */
        private fun configureCheckoutButton(cart: Cart) {

            val activity = context as? CartActivity
            binding.btnCheckout.apply {

                if (cart is BabylistCart) {
                    text = context.getString(R.string.checkout)
                    setOnClickListener {
                        if (CartController.get().isDiscountActivated) {
                            activity?.showDiscountDialog()
                        } else {
                            activity?.startCheckout()
                        }

                    }
                } else {
                    text = context.getString(R.string.ucart_checkout_cta, cart.storeName())
                    setOnClickListener {
                        activity?.openCartCheckout(cart)
                    }
                }
            }
        }

        /**
         * Called only for an eligible cart whose registry has an active discount. When activated,
         * the label is black and the amount and toggle icon show; otherwise the label is
         * link-colored, the amount is INVISIBLE so it keeps its space, and the icon is GONE. The
         * container is always made visible.
         */
        private fun configureRegistryDiscount(totals: CartTotals) {
            binding.tvRegDiscount.apply {
                text = if (CartController.get().isDiscountActivated) {
                    setTextColor(ColorHelper.getColor(R.color.black_text))
                    context.getString(R.string.ucart_registry_discount_label, BLConfig.regDiscountDisplay)
                } else {
                    setTextColor(ColorHelper.getColor(R.color.link_color))
                    context.getString(R.string.apply_registry_discount, BLConfig.regDiscountDisplay)
                }
            }

            binding.tvRegDiscountValue.apply {
                if (CartController.get().isDiscountActivated) {
                    visibility = View.VISIBLE
                    text = CurrencyFormatter.format(totals.registryDiscount)
                } else {
                    visibility = View.INVISIBLE
                    text = CurrencyFormatter.format(totals.registryDiscount)
                }
            }

            binding.ivRegDiscountToggle.apply {
                visibility = if (CartController.get().isDiscountActivated) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.clRegistryDiscount.apply {
                visibility = View.VISIBLE
            }
        }

        @SuppressLint("SetTextI18n")
        fun configureTotals(cart: BabylistCart, totals: CartTotals) {
            binding.progressBar.visibility = View.GONE

            // Items subtotal
            val totalQuantity = CartController.get().cartItems().sumBy(CartItem::quantity)
            binding.tvSubtotalLabel.text =
                context.resources.getQuantityString(R.plurals.subtotals_w_items_d, totalQuantity, totalQuantity)
            binding.tvSubtotalValue.text = CurrencyFormatter.format(controller.subtotal())

            // Shipping
            binding.tvShippingValue.apply {
                // Only exactly 0.0 shows the bold bubblegum free label; any other amount shows in
                // plain black. The typeface is reset in both branches because a reused holder may
                // carry the bold one.
                if (totals.shipping == 0.0) {
                    text = context.getString(R.string.free)
                    setTextColor(ColorHelper.getColor(R.color.bubblegum))
                    typeface = Typeface.DEFAULT_BOLD
                } else {
                    text = CurrencyFormatter.format(totals.shipping)
                    setTextColor(ColorHelper.getColor(R.color.black_text))
                    typeface = Typeface.DEFAULT
                }
            }

            // Tax & tax label
            binding.tvTaxLabel.text = if ((totals.state).isNullOrBlank()) {
                context.getString(R.string.cart_tax_no_state)
            } else {
                context.getString(R.string.cart_tax, totals.state)
            }
            binding.tvTaxValue.text = CurrencyFormatter.format(totals.tax)

            // Discounts
            if (totals.userCredit == 0.0 && !cart.isEligibleForRegistryDiscount) {
                // if neither user credit nor registry discount, hide the discount section
                binding.tvDiscountsLabel.visibility = View.GONE
                binding.clUserCredit.visibility = View.GONE
                binding.clRegistryDiscount.visibility = View.GONE
            } else {
                // The heading shows when there is credit or the cart is eligible. Each row is then
                // decided on its own, so an eligible cart with zero credit and no active registry
                // discount shows the heading with both rows hidden.
                binding.tvDiscountsLabel.visibility = View.VISIBLE

                // Credit
                if (totals.userCredit > 0.0) {
                    // Credit shows only when strictly positive.
                    binding.clUserCredit.visibility = View.VISIBLE
                    binding.tvCreditValue.text = CurrencyFormatter.format(totals.userCredit)
                } else {
                    binding.clUserCredit.visibility = View.GONE
                }

                // Registry Discount
                if (cart.isEligibleForRegistryDiscount && Registry.defaultRegistry().hasActiveDiscount) {
                    // Both the cart's eligibility and the registry's active discount are required.
                    configureRegistryDiscount(totals)
                } else {
                    binding.clRegistryDiscount.visibility = View.GONE
                }
            }

            // Total
            binding.tvTotalValue.text = CurrencyFormatter.format(totals.total)
        }

        private fun openCartDetails(cartActivity: CartActivity, cart: Cart) {
            // The fragment shown is chosen from the cart's cartType.
            cartActivity.showFragment(CartObserverFactory.forType(cart.cartType))
        }

        /**
         * Flips the shared discount flag and reports its new value through EventTracker before
         * starting the reload. The coroutines use new scopes rather than totalsJob, so rebinding
         * or detaching does not cancel them.
         */
        private fun toggleRegistryDiscount() {
            binding.progressBar.visibility = View.VISIBLE

            // toggle registry discount and get new totals
            CartController.get().isDiscountActivated = !CartController.get().isDiscountActivated
            EventTracker.Provider2.getInstance().syncRequest(CartController.get().isDiscountActivated)

            CoroutineScope(Dispatchers.IO).launch {
                val carts = CartController.get().loadCartsAsync().await()
                // The first BabylistCart among the reloaded carts supplies the eligibility used by
                // configureTotals.
                val cart = carts.find { it is BabylistCart } as BabylistCart
                val totals = CartController.get().estimateTotalsAsync().await()

                // View updates are posted to Main because the loads ran on IO.
                CoroutineScope(Dispatchers.Main).launch { // post result
                    configureTotals(cart, totals)
                    binding.progressBar.visibility = View.GONE
                }
            }
        }

        /**
         * Resets the row for this cart: name, item count, preview strip and click routes to the
         * details fragment, then branches on the cart type.
         */
        fun bindStoreCart(cartActivity: CartActivity, cart: Cart) {

            // Cancelled before anything else so a pending estimate for the cart this holder showed
            // before cannot land after the new bind.
            totalsJob?.cancel()
            tvStoreName.text = cart.storeName()

            // Counts units rather than lines: items with quantities 2 and 3 give 5 for the plural
            // string.
            val totalQuantity = cart.cartItems.sumBy(CartItem::quantity)
            tvItemCount.text = context.resources.getQuantityString(R.plurals.items_d, totalQuantity, totalQuantity)

            tvItemCount.setOnClickListener {
                openCartDetails(cartActivity, cart)
            }

            // A new preview adapter and horizontal layout manager are set on each bind; tapping a
            // preview opens the same details as the header.
            previewRecycler.adapter = CartItemPreviewAdapter(previewRecycler.context,
                cart.cartItems,
                object : CartItemPreviewAdapter.OnClickedListener {
                    override fun onClicked() {
                        openCartDetails(cartActivity, cart)
                    }
                })

            previewRecycler.layoutManager = LinearLayoutManager(previewRecycler.context, LinearLayoutManager.HORIZONTAL, false)

            binding.clStoreHeader.setOnClickListener {
                openCartDetails(cartActivity, cart)
            }

            if (cart is BabylistCart) {
                // set defaults while we calculate totals
                configureTotals(cart, CartTotals.defaultInstance())

                // Both branches set each section's visibility explicitly because a reused holder
                // may have shown the other kind of cart.
                binding.tvOtherCartMessage.visibility = View.GONE
                binding.clTotals.visibility = View.VISIBLE
                binding.llCartMessage.visibility = View.VISIBLE

                binding.tvRegDiscount.setOnClickListener {
                    toggleRegistryDiscount()
                }

                binding.ivRegDiscountToggle.setOnClickListener {
                    toggleRegistryDiscount()
                }

                configureBanner()
                configureCheckoutButton(cart)

                // Launched on Main so configureTotals can touch views directly after the await;
                // the progress bar stays visible until configureTotals hides it.
                totalsJob = CoroutineScope(Dispatchers.Main).launch {
                    binding.progressBar.visibility = View.VISIBLE
                    val totals = cartActivity.estimateTotals().await()
                    configureTotals(cart, totals)
                }
            } else {
                binding.clTotals.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.llCartMessage.visibility = View.GONE
                binding.tvOtherCartMessage.visibility = View.VISIBLE

                // The message is a bold lead sentence, a space, then the subtitle. The stretch
                // from the lower-cased mark_items_as_purchased phrase to the end of the subtitle
                // is bolded and colored.
                val NufftBold: String = context.getString(R.string.ucart_avoid_duplicates)
                val nufftBoldLn = NufftBold.length
                val smallerPrinted: String = context.getString(R.string.ucart_message_subtitle)
                val part2: String = context.getString(R.string.mark_items_as_purchased).toLowerCase(Locale.getDefault())
                val highlightColor = ColorHelper.getColor(R.color.selectable_eggplant_to_dark)

                // The search runs in the subtitle alone and is case-sensitive, so the index is
                // shifted by the lead length plus one for the space. With a lead of 20 characters
                // and the phrase at index 30 of a 50-character subtitle, the span is 51 to 71, the
                // end of the full text.
                val highlightStart = smallerPrinted.indexOf(
                    part2,
                    0,
                    false
                ) + NufftBold.length + 1 // offset for Nufft Bold and space
                val highlightEnd = smallerPrinted.length + NufftBold.length + 1
                val spanBuilder = SpannableStringBuilder().append(NufftBold)
                spanBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    nufftBoldLn,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spanBuilder.append(" $smallerPrinted")
                // The span is set only after the subtitle is appended because its range has to lie
                // inside the builder's current text.
                spanBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    highlightStart,
                    highlightEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spanBuilder.setSpan(
                    ForegroundColorSpan(highlightColor),
                    highlightStart,
                    highlightEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                binding.tvOtherCartMessage.text = spanBuilder
                // Tapping the message opens the same details view as the header and previews.
                binding.tvOtherCartMessage.setOnClickListener {
                    openCartDetails(cartActivity, cart)
                }

                // For a non-BabylistCart cart this labels the button with the store name and hands
                // the cart to the activity.
                configureCheckoutButton(cart)
            }


        }

    }
}
