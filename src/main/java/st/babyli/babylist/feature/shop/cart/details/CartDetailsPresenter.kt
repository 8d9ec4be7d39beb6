/*
 * Presents the cart details screen as a Circuit presenter: it collects the cart, turns each cart
 * item into UI rows with a price, savings and callouts, and returns state plus an event sink.
 * present() rebuilds the row lists only when the cart, discount rate or eligibility change, and
 * leaves the screen once a loaded cart has no items. One-shot effects such as scrolling and
 * overlays go out through a shared flow handed to the UI read-only. Actions run in a coroutine
 * scope tied to the composition, and quantity, delete and back-in-stock work share one loading
 * flag.
 */
package st.babyli.babylist.feature.shop.cart.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import st.babyli.babylist.R
import st.babyli.babylist.feature.basicoverlay.BasicOverlayScreen
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker

import unnamed.AnalyticsEvents
import unnamed.ErrorReporter
import unnamed.CartItemRepository
import unnamed.CartManager
import unnamed.CartViewedEvent
import unnamed.DeeplinkNavigator
import unnamed.ProductAvailabilitySubscriber
import unnamed.ProductDetailsIntentFactory
import unnamed.RegistryDiscountDataSource as RegistryDiscountSource
import unnamed.BasicOverlayRequest as ScreenOverlay
import unnamed.StringResolver
import unnamed.formatPrice
import com.slack.circuit.runtime.Navigator
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.orFalse

/**
 * The internal members are reachable by CartDetailsSubmitJob, which is given this presenter
 * instance.
 */
class CartDetailsPresenter(
    private val navigator: Navigator,
    private val screen: CartDetailsScreen,
    private val cartRepo: CartManager,
    internal val resources: StringResolver,
    private val discountSource: RegistryDiscountSource,
    internal val coordinator: ProductAvailabilitySubscriber,
    private val config: DeeplinkNavigator,
    private val itemRepo: CartItemRepository,
    private val eventBus: EventTracker,
    internal val errorReporter: ErrorReporter,
    featureFlagsRepo: FeatureFlagsRepo,
) : Presenter<CartDetailsScreen.CartDetailsState> {

    /**
     * Default MutableSharedFlow has no replay or buffer, so an effect emitted while nothing
     * collects is dropped, and emit suspends until current collectors take it.
     */
    internal val events = MutableSharedFlow<CartDetailsScreen.Effect>()
    private val state = events.asSharedFlow()

    /**
     * Read once when the presenter is built; a flag change after that is not seen by this
     * instance.
     */
    private val cartPromoVariant = Experiment.CartPromoInput.isCartPromoInVariation(featureFlagsRepo)

    /**
     * Returns null when the item has no cartPriceDisplay, so such items vanish from both lists.
     * Price precedence is offer final price, then registry-discounted price, then the display
     * price.
     */
    private fun buildItem(item: BabylistCartItem, registryDiscountRate: Double, isEligibleForDiscount: Boolean): CartDetailsScreen.CartDetailsUiItem.Available? {
        val offer = if (cartPromoVariant) item.appliedOffer else null
        val displayPrice = item.cartPriceDisplay ?: return null

        // The registry discount is only shown when the cart promo experiment is off
        val hasRegistryDiscount = isEligibleForDiscount && item.isEligibleForRegistryDiscount && !cartPromoVariant
        // Computed even when unused; with price 100 and rate 0.15 this gives 85.
        val discountedPrice = displayPrice.price - (displayPrice.price * registryDiscountRate)

        // Example: no offer, registry discount applies, price 100 at rate 0.15 gives 85; with an
        // offer whose finalPrice is 70, 70 wins regardless of the discount.
        val finalFinalPrice = offer?.finalPrice ?: if (hasRegistryDiscount) discountedPrice else displayPrice.price

        val compareAtPrice = displayPrice.compareAt ?: displayPrice.price

        // An offer's discountAmount is used only when positive; otherwise savings fall back to
        // compareAt minus final price, e.g. compareAt 120 and final 85 gives 35.
        val finalTotalSavedPrice = offer?.let {
            if (it.discountAmount > 0) it.discountAmount else compareAtPrice - finalFinalPrice
        } ?: (compareAtPrice - finalFinalPrice)

        val hasSavings = finalTotalSavedPrice > 0.0

        // Only the first callout is used, and only for FSA/HSA eligible items; otherwise the
        // notice is null.
        val fsaNotice = item.callouts.firstOrNull()?.takeIf { item.isFsaHsaEligible }?.text

        return CartDetailsScreen.CartDetailsUiItem.Available(
            uuid = item.uuid,
            productId = item.productId,
            productImage = item.imageThumbnailUrl ?: item.imageUrl,
            productImageContentDescription = resources.getString(R.string.product_row_image_alt_text, item.title),
            productTile = item.title,
            quantity = item.quantity,
            extendedDeliveryTimeMessage = item.extendedDeliveryTimeMessage,
            cartPriceDisplay = CartDetailsScreen.CartDetailsPriceDisplay(
                price = finalFinalPrice,
                formattedCompareAt = compareAtPrice.takeIf { hasSavings }?.let { formatPrice(it) },
                textCallout = offer?.messaging ?: if (hasRegistryDiscount) resources.getString(R.string.your_registry_discount_applied_per_item) else displayPrice.textCallout,
                formattedDiscountedAmount = resources.getQuantityString(
                    arrayOf<Any>(formatPrice(finalTotalSavedPrice)),
                    R.plurals.you_saved_per_item_on_order,
                    item.quantity,
                ).takeIf { hasSavings },
                isDiscounted = hasSavings
            ),
            showIneligibleLabel = isEligibleForDiscount && !item.isEligibleForRegistryDiscount && offer == null,
            fsaHsaMessage = fsaNotice,
        )
    }

    /**
     * Builds a presenter for a given screen and navigator.
     */
    interface Factory {
        fun create(screen: CartDetailsScreen, navigator: Navigator): CartDetailsPresenter
    }

    @Composable
    override fun present(): CartDetailsScreen.CartDetailsState {
        // collectAsState without an initial value needs a StateFlow, so the cart flow always has a
        // current result; getValueOrNull yields null while it has no value.
        val cartResult by cartRepo.cartFlow.collectAsState()
        val cart = cartResult.getValueOrNull()

        // An override is given in whole percent; otherwise the store's rate from the app config is used as is
        val registryDiscountRate = discountSource.discountPercentOverride()?.let { it / 100.0 }
            ?: discountSource.userStore.config.registryDiscountPercent
        // A null cart counts as not eligible.
        val isEligibleForDiscount = cart?.isEligibleForRegistryDiscount.orFalse()

        // One flag drives isLoading for subscribe, delete and quantity actions alike.
        val isLoadingAlertItem = remember {
            mutableStateOf(false)
        }

        // Rebuilt only when one of the three keys changes; a null cart gives an empty list.
        val availableItems: ImmutableList<CartDetailsScreen.CartDetailsUiItem.Available> = remember(cart, registryDiscountRate, isEligibleForDiscount) {
            (cart?.availableItems ?: emptyList()).mapNotNull { item ->
                buildItem(item, registryDiscountRate, isEligibleForDiscount)
            }.toImmutableList()
        }

        // Unavailable rows reuse the available-row pricing; the back-in-stock button needs an item
        // that is not available and allows subscription, and decreasing is disabled at quantity 1.
        val unavailableItems: ImmutableList<CartDetailsScreen.CartDetailsUiItem.Unavailable> = remember(cart, registryDiscountRate, isEligibleForDiscount) {
            (cart?.unavailableItems ?: emptyList()).mapNotNull { item ->
                val available = buildItem(item, registryDiscountRate, isEligibleForDiscount)
                available?.let {
                    CartDetailsScreen.CartDetailsUiItem.Unavailable(
                        baseItem = it,
                        showGetBackInStockNotificationsButton = !item.isAvailable && item.allowsAvailabilitySubscription,
                        isQuantityDecreaseEnabled = item.quantity != 1,
                    )
                }
            }.toImmutableList()
        }

        // Keyed on the cart, so it reruns on each new cart value; a null cart never pops, but a
        // loaded cart with no items, e.g. after deleting the last one, leaves the screen.
        LaunchedEffect(cart) {
            if (cart != null && cart.cartItems.isEmpty()) {
                navigator.pop()
            }
        }
        // Coroutines launched here are cancelled when the presenter leaves composition.
        val bgScope = rememberCoroutineScope()

        // Runs once per entry into composition, not on each cart change.
        LaunchedEffect(Unit) {
            // Wait for the first settled cart result before tracking the view
            val settled = cartRepo.cartFlow.first { it !is DataResult.Loading && it !is DataResult.Inactive }
            EventTracker.runTracking(CartViewedEvent(eventBus, cartRepo.getCartTotal(), cartRepo.trackingProducts()))
            if (screen.scrollToOutOfStock) {
                // Counts the same items that survive buildItem into availableItems; e.g. three
                // priced available items give a scroll target of 4.
                val availableCount = settled.getValueOrNull()?.availableItems.orEmpty().count { it.cartPriceDisplay != null }
                // Emitted right away, so if the UI is not yet collecting the effect flow the
                // scroll is lost.
                events.emit(CartDetailsScreen.Effect.ScrollToOutOfStock(availableCount + 1))
            }
        }

        val eventSink: (CartDetailsScreen.Action) -> Unit = { event ->
            when (event) {
                is CartDetailsScreen.Action.GoBack -> navigator.pop()
                is CartDetailsScreen.Action.OpenPDP -> event.cartDetailsUiItem.productId?.let {
                    // Nothing happens when the item has no productId.
                    config.launchDestination(ProductDetailsIntentFactory(it, ProductDetailsScreen.SourceTrackingInfo(AnalyticsEvents.EventLocation.CART_DETAILS_PAGE)), null)
                }
                is CartDetailsScreen.Action.SubscribeToBackInStockEmails -> {
                    // Set before launching so the UI shows loading at once; the submit job
                    // receives this state to update it.
                    isLoadingAlertItem.value = true
                    // The job receives the presenter itself so it can use the internal members.
                    bgScope.launch { CartDetailsSubmitJob(this@CartDetailsPresenter, event, isLoadingAlertItem).submit() }
                }
                is CartDetailsScreen.Action.OpenExtendedDeliveryOverlay -> {
                    bgScope.launch {
                        // Emitting suspends for collectors, so it runs in the scope rather than in
                        // the sink.
                        events.emit(CartDetailsScreen.Effect.ShowOverlay(ScreenOverlay(BasicOverlayScreen.freightHelp)))
                    }
                }
                is CartDetailsScreen.Action.DeleteItem -> {
                    bgScope.launch {
                        // The result carries any failure instead of throwing it.
                        val result = cartRepo.removeCartItem(
                            event.cartDetailsUiItem.uuid,
                            event.cartDetailsUiItem.analyticsCartItem,
                            AnalyticsEvents.EventLocation.CART_DETAILS_PAGE,
                        )
                        // A failure is shown to the user; success gives no message.
                        result.exceptionOrNull()?.let { errorReporter.showThrowable(it) }
                        // Cleared whether or not removal succeeded.
                        isLoadingAlertItem.value = false
                    }
                }
                is CartDetailsScreen.Action.UpdateQuantity -> {
                    bgScope.launch {
                        // Same call shape as delete, with the new quantity passed first.
                        val result = itemRepo.updateQuantity(
                            event.newQuantity,
                            event.cartDetailsUiItem.uuid,
                            event.cartDetailsUiItem.analyticsCartItem,
                            AnalyticsEvents.EventLocation.CART_DETAILS_PAGE,
                        )
                        // Same as delete: report any failure, then always clear the
                        // loading flag.
                        result.exceptionOrNull()?.let { errorReporter.showThrowable(it) }
                        isLoadingAlertItem.value = false
                    }
                }
                else -> Unit
            }
        }

        // Reading the flag's value here makes a change to it recompose and rebuild this state.
        return CartDetailsScreen.CartDetailsState(
            isLoading = isLoadingAlertItem.value,
            availableCartItems = availableItems,
            unavailableCartItems = unavailableItems,
            effectFlow = state,
            eventSink = eventSink,
        )
    }
}
