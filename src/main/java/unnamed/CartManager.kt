/*
 * Keeps the active cart as cached state from CachedRepository, loads it from the cart service, and
 * replaces it with the cart returned by add, delete and quantity-update calls. Each of those
 * service calls goes through executeRequest, which runs it under NonCancellable, turns thrown
 * exceptions into a failed Result, and writes the returned cart into the cache only on success.
 * addToCart, removeCartItem and updateItemQuantity fire analytics tracking only after a successful
 * call, so the totals and fulfillment types they report come from the already updated cache.
 * availableItemCountState follows the cached cart's available item count.
 */
package unnamed

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import st.babyli.babylist.api.request.BabylistCartItemsRequest
import st.babyli.babylist.model.cart.BabylistCart
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.utility.EventTracker
import kotlinx.coroutines.CoroutineDispatcher

class CartManager(
    val cartService: BabylistCartService,
    val eventDispatcher: EventTracker,
    val analytics: AppsFlyerAnalytics,
    brandCoroutineScope: CoroutineDispatcher,
) : CachedRepository<BabylistCart>(brandCoroutineScope) {

    val cartFlow = state

    /**
     * Started eagerly with an initial value of 0, and falls back through intOrZero when there is
     * no cart value or no count.
     */
    val availableItemCountState = cartFlow
        .map { it.getValueOrNull()?.availableItemCount.intOrZero() }
        .stateIn(scope, SharingStarted.Eagerly, 0)

    /**
     * NonCancellable lets the fetch finish even if the calling coroutine is cancelled, and
     * runCatching returns any thrown error as a failed Result.
     */
    override suspend fun fetch(): Result<BabylistCart> = withContext(NonCancellable) {
        runCatching { cartService.getActiveCart() }
    }

    suspend fun addToCart(
        productId: Int,
        quantity: Int = 1,
        fromLocation: AnalyticsEvents.EventLocation,
        listingId: String? = null,
        listingPosition: Int? = null
    ): Result<BabylistCart> {
        val addProductRequest = BabylistCartItemsRequest.create(
            productId = productId,
            quantity = quantity
        )
        // The response is already the new cart, so the identity mapping stores it unchanged as the
        // cached value.
        val addProductResponse = executeRequest(
            { cartService.addProduct(addProductRequest) },
            { it }
        )

        addProductResponse.onSuccess { cart ->
            val cartItem = cart.cartItems.firstOrNull { it.productId == productId }
            if (cartItem != null) {
                val avoSaleTypes = cartItem.cartPriceDisplay?.avoSaleTypes.orEmpty()
                // getCartTotal and getFulfillmentTypes read the cache that executeRequest has just
                // replaced, so they describe the cart after the add.
                EventTracker.runTracking(
                    AddCartItemTracking(
                        eventDispatcher,
                        cartItem,
                        listingPosition,
                        fromLocation,
                        quantity,
                        getCartTotal(),
                        getFulfillmentTypes(),
                        listingId,
                        avoSaleTypes
                    )
                )
                analytics.logger.logEvent(analytics.context, "add_cart", null)
            }
        }

        return addProductResponse
    }

    /**
     * Returns null rather than an empty list when the cart is missing or has no available items.
     */
    fun getFulfillmentTypes(): List<AnalyticsEvents.CartStore>? =
        if (getCart()?.availableItemCount.intOrZero() > 0) {
            listOf(AnalyticsEvents.CartStore.BABYLIST_STORE)
        } else {
            null
        }

    /**
     * Example: one item at price 10.0 with quantity 2 and one with no price and quantity 3 give
     * 20.0 + 0.0 = 20.0 before roundToCurrency; no cart gives 0.0.
     */
    fun getCartTotal(): Double =
        getCart()?.cartItems.orEmpty()
            .sumOf { it.cartPriceDisplay?.price.doubleOrZero() * it.quantity }
            .roundToCurrency()

    /** The cart's items as the analytics events name them (price, quantity, product). */
    fun trackingProducts(): List<AnalyticsCartItem> =
        getCart()?.cartItems.orEmpty()
            .map { AnalyticsCartItem(it.cartPriceDisplay?.price.doubleOrZero(), it.quantity, it.productId) }

    suspend fun deleteCartItem(uuid: String): Result<BabylistCart> =
        executeRequest(
            { cartService.deleteCartItem(uuid) },
            { it }
        )

    /**
     * Null whenever the state holds no cart value.
     */
    fun getCart(): BabylistCart? = state.value.getValueOrNull()

    suspend fun removeCartItem(
        uuid: String,
        cartItem: AnalyticsCartItem,
        location: AnalyticsEvents.EventLocation
    ): Result<BabylistCart> {
        // The caller passes the analytics item because the deleted item is no longer in the
        // returned cart.
        val deleteCartItemResponse = deleteCartItem(uuid)
        deleteCartItemResponse.onSuccess {
            EventTracker.runTracking(
                CartItemTracking(
                    eventDispatcher,
                    cartItem,
                    location,
                    AnalyticsEvents.EventType.ITEM_REMOVED,
                    getFulfillmentTypes()
                )
            )
        }
        return deleteCartItemResponse
    }

    suspend fun sendQuantityUpdate(
        quantity: Int,
        uuid: String,
    ): Result<BabylistCart> {
        val updateQuantityRequest = BabylistCartItemsRequest.create(quantity = quantity)
        return executeRequest(
            { cartService.updateCartItem(uuid, updateQuantityRequest) },
            { it }
        )
    }

    /**
     * If the action or withNextCart throws, the result is a failure, and updateValue is skipped so
     * the cached cart stays as it was.
     */
    suspend fun <T> executeRequest(
        action: suspend () -> T,
        withNextCart: (T) -> BabylistCart
    ): Result<T> = withContext(NonCancellable) {
        runCatching { action() }.onSuccess { response -> updateValue(withNextCart(response)) }
    }

    suspend fun updateItemQuantity(
        uuid: String,
        quantity: Int,
        location: AnalyticsEvents.EventLocation
    ): Result<BabylistCart> {
        val updateCartResponse = sendQuantityUpdate(quantity, uuid)

        updateCartResponse.onSuccess { cart ->
            val updatedCartItem = cart.cartItems.firstOrNull { it.uuid == uuid }
            if (updatedCartItem != null) {
                val cartAnalyticsItem = AnalyticsCartItem(
                    price = updatedCartItem.cartPriceDisplay?.price.doubleOrZero(),
                    quantity = updatedCartItem.quantity,
                    productId = updatedCartItem.productId
                )

                EventTracker.runTracking(
                    CartItemTracking(
                        eventDispatcher,
                        cartItem = cartAnalyticsItem,
                        location = location,
                        name = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED,
                        fulfillmentTypes = getFulfillmentTypes()
                    )
                )
            }
        }

        return updateCartResponse
    }

    /**
     * Runs under NonCancellable so the loading flag is always set, and any exception from
     * setLoadingState comes back as a failed Result.
     */
    suspend fun setLoading(loading: Boolean): Result<Unit> = withContext(NonCancellable) {
        runCatching { setLoadingState(loading) }
    }
}
