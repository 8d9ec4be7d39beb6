package st.babyli.babylist.data

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.IOException
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.api.ApiCallback
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.ApiClient.DeepLinkRouter
import st.babyli.babylist.data.catalog.CatalogGenericItem
import st.babyli.babylist.data.catalog.CatalogItem
import st.babyli.babylist.data.models.RegItem
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.navigation.ResultCallback
import st.babyli.babylist.network.endpoints.AmazonCartEndpoint
import st.babyli.babylist.network.endpoints.BLCartEndpoint
import st.babyli.babylist.network.endpoints.UniversalCartEndpoint
import st.babyli.babylist.network.responses.AmazonCart
import st.babyli.babylist.network.responses.AmazonCartItem
import st.babyli.babylist.network.responses.BabylistCart

/**
 * Singleton class that stores references to the carts of Babylist and Amazon.
 */
class CartController {

    /**
     * Reference to the Amazon cart.
     */
    var amazonCart: AmazonCart = AmazonCart.defaultInstance()

    /**
     * Reference to the Babylist cart.
     */
    var babylistCart: BabylistCart = BabylistCart.defaultInstance()

    companion object {
        const val TAG = "CART_CONTROLLER"
        const val CART_ITEMS_CHANGED = "st.babyli.babylist.CART_ITEMS_CHANGED"
        const val ITEM_ADDED_TO_CART = "st.babyli.babylist.ITEM_ADDED_TO_CART"
        const val IS_DISCOUNT_ACTIVATED = "st.babyli.babylist.IS_DISCOUNT_ACTIVATED"
        const val IS_DISCOUNT_PRESENTED = "st.babyli.babylist.IS_DISCOUNT_PRESENTED"
        const val policyUrl = "https://help.example/hc/en-us/articles/return-policy"
        const val internationalUrl = "https://help.example/hc/en-us/articles/shipping-destinations"
        // allItems, cartCheckout and itemCount live in the companion, so they are shared by every
        // instance and survive newInstance().
        private val allItems: MutableList<CartItem> = mutableListOf()
        var cartInstance: CartController? = null
        var cartCheckout: CartCheckout = CartCheckout.defaultInstance()
        // The observer runs on every assignment, even when the value is unchanged. Each cart load
        // therefore sends CART_ITEMS_CHANGED here and again from loadCartFromResponse.
        var itemCount: Int by Delegates.observable(0) { _, _, _ ->
            get().sendItemsChangedBroadcast()
        }

        /**
         * Get the current instance of CartController
         *  @return CartController
         */
        fun get(): CartController {
            if (cartInstance == null) {
                newInstance()
            }
            return cartInstance as CartController
        }


        /**
         * Create a new instance of CartController with default values.
         */
        fun newInstance() {
            // Constructing runs init, which reads config and may start a cart fetch. The cached
            // items and count from the previous instance are kept.
            cartInstance = CartController()
        }
    }

    init {
        updateCart()
    }

    /**
     * Add a registry item to the user's Amazon cart.
     * @param regItem RegItem
     * @param quantity Int
     * @param callback ResultCallback?
     */
    fun addItemToAmazonCart(regItem: RegItem, quantity: Int, callback: ResultCallback?) {
        ApiClient.api().addAmazonCartItem(regItem, quantity).enqueue(object : ApiCallback<AmazonCartEndpoint>() {
            override fun onFailure(call: Call<AmazonCartEndpoint>, t: Throwable) {
                super.onFailure(call, t)
                callback?.onFailure()
            }

            override fun onResponse(call: Call<AmazonCartEndpoint>, response: Response<AmazonCartEndpoint>) {
                super.onResponse(call, response)
                // A successful response with no body still reports success while the carts stay
                // unchanged.
                if (response.isSuccessful) {
                    response.body()?.let {
                        loadCartFromResponse(it)
                    }
                    callback?.onSuccess()
                } else {
                    callback?.onFailure()
                }
            }
        })
    }

    /**
     * Add a catalog item to the user's cart.
     * @param context Context?
     * @param productId Int
     * @param quantity Int
     * @param handler ApiCallback<BLCartEndpoint>?
     * @param callback ResultCallback?
     */
    fun addItemToCart(context: Context? = null, productId: Int, quantity: Int, handler: ApiCallback<BLCartEndpoint>? = null, callback: ResultCallback? = null) {
        // A CartItemsResponseHandler is reused with its context and callback overwritten. Any
        // other handler is used as-is and never receives the callback.
        val responseHandler = if (handler is CartItemsResponseHandler) {
            handler.withContext(context)
            handler.withCallback(callback)
            handler
        } else {
            handler ?: CartItemsResponseHandler(context, callback)
        }
        ApiClient.api()
            .addBLCartItem(productId, quantity)
            .enqueue(responseHandler)
    }

    /**
     * Collect a list of CartItems that are either from Babylist or Amazon
     * @param cartType CartType
     * @return List<CartItem>
     */
    fun cartItems(cartType: CartType = CartType.BABYLIST): List<CartItem> {
        // Any type other than AMAZON returns the Babylist items.
        return if (cartType == CartType.AMAZON) amazonCart.cartItems else babylistCart.cartItems
    }

    /**
     * Returns whether or not both carts are empty.
     * @return Boolean
     */
    fun cartsAreEmpty(): Boolean {
        // This counts lines, not quantities; any line in either cart makes this false.
        return storeCarts().map { cart -> cart.cartItems.size }.sum() == 0
    }

    /**
     * Clear the cached items and reload the cart.
     */
    @Synchronized
    fun clear() {
        // allItems stays empty until a fetch completes. Without a valid cached user no fetch
        // happens, while both carts keep their previous contents.
        allItems.clear()
        updateCart()
    }

    /**
     * Estimate the checkout totals, or reset them when the cart is empty.
     * @param handler ApiCallback<CartCheckout>
     */
    fun estimateTotals(handler: ApiCallback<CartCheckout> = CartCheckoutResponseHandler()) {
        // itemCount reflects the last loaded response. At zero, no request is made and the totals
        // are reset in place.
        if (itemCount > 0) {
            ApiClient.api().getCheckout(false, isDiscountActivated()).enqueue(handler)
        } else {
            cartCheckout.totals = CartTotals.defaultInstance()
        }
    }

    /**
     * Asynchronously estimate totals based on the user's cart items.
     * @return Deferred<CartTotals>
     */
    fun estimateTotalsAsync() = CoroutineScope(Dispatchers.Default).async {
        // execute() blocks a Default thread. An IOException surfaces from await; an unsuccessful
        // response has no body and yields default totals.
        if (itemCount > 0) {
            ApiClient.api().getCheckout(false, isDiscountActivated()).execute().body()?.totals ?: CartTotals.defaultInstance()
        } else {
            CartTotals.defaultInstance()
        }
    }

    /**
     * Check to see whether or not a particular @param item is present in a @param cart.
     * Returns null if not present in the cart.
     * @param item Any?
     * @param cart Cart?
     * @return CartItem?
     */
    @Synchronized
    fun getItemInCart(item: Any?, cart: Cart? = null): CartItem? {
        // The argument is used only for its type; the controller's current cart is searched, not
        // the passed instance. With null, the combined allItems of both carts is searched.
        val cartItems = when (cart) {
            is BabylistCart -> babylistCart.items ?: emptyList()
            is AmazonCart -> amazonCart.items ?: emptyList()
            else -> allItems
        }
        return when (item) {
            is CatalogItem -> cartItems.firstOrNull { it.productId == item.id }
            is RegItem -> {
            // A positive productId is matched by product first. Otherwise, or when nothing
            // matches, only Amazon items are checked by regItemId.
            if (item.productId > 0) {
                cartItems.firstOrNull { it.productId == item.productId}?.let {
                    return it
                }
            }
                cartItems.filterIsInstance<AmazonCartItem>().firstOrNull { it.regItemId == item.id }
            }
            is CatalogGenericItem -> item.toCatalogItem()?.let { catalogItem ->
                cartItems.firstOrNull { it.productId == catalogItem.id }
            }
            is CartItem -> cartItems.firstOrNull { it.id == item.id }
            else -> null
        }
    }

    /**
     * Check to see whether or not the discount has been activated.
     * @return Boolean
     */
    fun isDiscountActivated(): Boolean {
        // The stored preference applies only while the Babylist cart is eligible. When nothing is
        // stored, the default registry's hasActiveDiscount is used.
        return if (babylistCart.isEligibleForRegistryDiscount()) {
            val app = BabyListApplication.getInstance()
            val sharedPref = app.getSharedPreferences(
                app.getString(R.string.user_preference), Context.MODE_PRIVATE
            )
            return sharedPref.getBoolean(IS_DISCOUNT_ACTIVATED, Registry.defaultRegistry().hasActiveDiscount)
        } else {
            return false
        }
    }

    /**
     * Check to see whether or not the checkout screen has shown the user the discount they are eligible for.
     * @return Boolean
     */
    fun isDiscountPresented(): Boolean {
        val app = BabyListApplication.getInstance()
        val sharedPref = app.getSharedPreferences(
            app.getString(R.string.user_preference), Context.MODE_PRIVATE
        )
        return sharedPref.getBoolean(IS_DISCOUNT_PRESENTED, false)
    }

    /**
     * Check to see whether or not a particular @param item is present in any cart.
     * @param item Any?
     * @return Boolean
     */
    fun isItemInCart(item: Any?): Boolean {
        return getItemInCart(item) != null
    }

    /**
     * Load the universal cart from the server.
     * @param callback ApiCallback<UniversalCartEndpoint>
     */
    fun loadCart(callback: ApiCallback<UniversalCartEndpoint> = UniversalCartResponseHandler()) {
        ApiClient.api().getUniversalCart().enqueue(callback)
    }

    /**
     * Store the Amazon cart of a server response and refresh all items.
     * @param response AmazonCartEndpoint
     */
    @Synchronized
    fun loadCartFromResponse(response: AmazonCartEndpoint) {
        // Capture the count before reassigning it. ITEM_ADDED_TO_CART goes out only when the total
        // quantity rises, so swapping one item for another of equal quantity sends none.
        val oldCount = itemCount
        allItems.clear()
        amazonCart = response.amazonCart
        allItems.addAll(babylistCart.cartItems)
        allItems.addAll(amazonCart.cartItems)
        // This is the total quantity, not the number of lines: two lines with quantities 1 and 3
        // give 4. Assigning it also triggers the observer's broadcast.
        itemCount = allItems.map { it.quantity }.sum()
        if (itemCount > oldCount) {
            sendItemAddedBroadcast()
        }
        sendItemsChangedBroadcast()
        // Totals must be estimated after itemCount is updated, because estimateTotals skips the
        // request when the count is zero.
        estimateTotals()
    }

    /**
     * Load all carts data into CartController asynchronously.
     * @return Deferred<List<Cart>>
     */
    suspend fun loadCartsAsync() = CoroutineScope(Dispatchers.Default).async {
        // loadCartFromResponse for a universal response applies it before returning, so the carts
        // returned here include this response. Only IOException is caught; other
        // exceptions reach the caller of await.
        try {
            ApiClient.api().getUniversalCart().execute().body()?.let { response ->
                loadCartFromResponse(response)
            }
            return@async storeCarts()
        } catch (exception: IOException) {
            return@async storeCarts()
        } finally {
            // This result is discarded; the returned value comes from the try or catch branch.
            storeCarts()
        }
    }

    /**
     * Update the instance of Cart after a user logs in.
     */
    fun onLogin() {
        updateCart()
    }

    /**
     * Remove a CartItem with a productId.
     * @param context Context
     * @param productId Int?
     * @param handler ApiCallback<BLCartEndpoint>
     * @param callback ResultCallback?
     */
    @Synchronized
    fun removeCartItemWithID(context: Context?, productId: Int?, handler: ApiCallback<BLCartEndpoint> = CartItemsResponseHandler(), callback: ResultCallback? = null) {
        // A null id, or one not found in allItems, returns without calling the callback. Only the
        // first match is removed.
        if (productId == null) { return }
        allItems.find { it.productId == productId }?.let {
            if (handler is CartItemsResponseHandler) {
                handler.withContext(context)
                handler.withCallback(callback)
            }
            when (it) {
                is BLCartItem -> {
                    ApiClient.api().removeBLCartItem(it.uuid).enqueue(handler)
                }
                is AmazonCartItem -> {
                    // The Amazon path ignores both handler and context.
                    removeItemFromAmazonCart(it, callback)
                }
            }
        }
    }

    /**
     * Remove a CartItem with a UUID.
     * @param context Context
     * @param uuid String
     * @param handler ApiCallback<BLCartEndpoint>?
     * @param callback ResultCallback?
     */
    fun removeCartItemWithUUID(context: Context?, uuid: String, handler: ApiCallback<BLCartEndpoint>? = null, callback: ResultCallback? = null) {
        // Unlike addItemToCart, a handler of any other type is dropped and replaced by a new
        // CartItemsResponseHandler.
        val responseHandler = if (handler is CartItemsResponseHandler) {
            handler.withCallback(callback)
            handler.withContext(context)
            handler
        } else {
            CartItemsResponseHandler(context, callback)
        }
        ApiClient.api()
            .removeBLCartItem(uuid)
            .enqueue(responseHandler)
    }

    /**
     * Remove a CartItem from its cart.
     * @param item CartItem
     * @param callback ResultCallback?
     */
    fun removeItemFromCart(item: CartItem, callback: ResultCallback?) {
        when (item) {
            is AmazonCartItem -> {
                removeItemFromAmazonCart(item, callback)
            }
            is BLCartItem -> {
                // A null context means no progress indicator is hidden on completion.
                removeCartItemWithUUID(null, item.uuid, null, callback)
            }
        }
    }

    /**
     * Remove a CartItem from Amazon.
     * @param item AmazonCartItem
     * @param callback ResultCallback?
     */
    private fun removeItemFromAmazonCart(item: AmazonCartItem, callback: ResultCallback?) {
        // Amazon removal is sent through DeepLinkRouter, not ApiClient.api().
        DeepLinkRouter.removeAmazonCartItem(item).enqueue(object : ApiCallback<AmazonCartEndpoint>() {
            override fun onFailure(call: Call<AmazonCartEndpoint>, t: Throwable) {
                super.onFailure(call, t)
                callback?.onFailure()
            }

            override fun onResponse(call: Call<AmazonCartEndpoint>, response: Response<AmazonCartEndpoint>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    response.body()?.let {
                        loadCartFromResponse(it)
                    }
                    callback?.onSuccess()
                } else {
                    callback?.onFailure()
                }
            }
        })
    }

    /**
     * Broadcast that an item has been added to the cart.
     */
    private fun sendItemAddedBroadcast() {
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(
            Intent(ITEM_ADDED_TO_CART)
        )
    }

    /**
     * Broadcast that the items in the cart have changed.
     */
    fun sendItemsChangedBroadcast() {
        LocalBroadcastManager.getInstance(BabyListApplication.getInstance()).sendBroadcast(
            Intent(CART_ITEMS_CHANGED)
        )
    }

    /**
     * Toggle whether or not the discount has been activated.
     * @param isActivated Boolean
     */
    fun setDiscountActivated(isActivated: Boolean) {
        val app = BabyListApplication.getInstance()
        app.getSharedPreferences(app.getString(R.string.user_preference), Context.MODE_PRIVATE).edit()
            .putBoolean(IS_DISCOUNT_ACTIVATED, isActivated).apply()
    }

    /**
     * Set whether or not the discount screen has been presented, provided the user is eligible.
     * @param isPresented Boolean
     */
    fun setDiscountPresented(isPresented: Boolean) {
        val app = BabyListApplication.getInstance()
        app.getSharedPreferences(app.getString(R.string.user_preference), Context.MODE_PRIVATE).edit()
            .putBoolean(IS_DISCOUNT_PRESENTED, isPresented).apply()
    }

    /**
     * Start checking out the cart by getting totals.
     * @param handler ApiCallback<CartCheckout>
     */
    fun startBabylistCheckout(handler: ApiCallback<CartCheckout> = CartCheckoutResponseHandler()) {
        ApiClient.api()
            .getCheckout(true, isDiscountActivated())
            .enqueue(handler)
    }

    /**
     * Get the list of carts, only those with items if @param withItems is set.
     * @param withItems Boolean
     * @return List<Cart>
     */
    fun storeCarts(withItems: Boolean = false): List<Cart> {
        // The order is always Babylist first, then Amazon.
        val carts = listOf(babylistCart, amazonCart)
        return if (withItems) carts.filter { it.cartItems.isNotEmpty() } else carts
    }

    /**
     * Get the subtotal of the Babylist cart.
     * @return Double
     */
    fun subtotal(): Double {
        // Only the Babylist cart counts. For example, price 12.5 with quantity 2 plus price 5.0
        // with quantity 1 gives 30.0.
        return this.babylistCart.cartItems.fold(0.0) { acc: Double, next: BLCartItem ->
            acc + (next.price * next.quantity)
        }
    }

    /**
     * Update a cartItem's quantity
     * @param cartItem AmazonCartItem
     * @param quantity Int
     * @param callback ResultCallback?
     */
    private fun updateAmazonCartItemQuantity(cartItem: AmazonCartItem, quantity: Int, callback: ResultCallback?) {
        ApiClient.api().updateAmazonCartItemQuantity(cartItem, quantity).enqueue(object : ApiCallback<AmazonCartEndpoint>() {
            override fun onFailure(call: Call<AmazonCartEndpoint>, t: Throwable) {
                super.onFailure(call, t)
                callback?.onFailure()
            }

            override fun onResponse(call: Call<AmazonCartEndpoint>, response: Response<AmazonCartEndpoint>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    response.body()?.let {
                        loadCartFromResponse(it)
                    }
                    callback?.onSuccess()
                } else {
                    callback?.onFailure()
                }
            }
        })
    }

    /**
     * Update a CartItem from Babylist's cart
     * @param context Context
     * @param uuid String
     * @param quantity Int
     * @param handler ApiCallback<BLCartEndpoint>
     * @param callback ResultCallback
     */
    fun updateBLCartItemQuantityWithUUID(context: Context? = null, uuid: String, quantity: Int, handler: ApiCallback<BLCartEndpoint>? = null, callback: ResultCallback? = null) {
        val responseHandler = if (handler is CartItemsResponseHandler) {
            handler.withCallback(callback)
            handler.withContext(context)
            handler
        } else {
            CartItemsResponseHandler(context, callback)
        }
        ApiClient.api()
            .updateBLCartItemQuantity(uuid, quantity)
            .enqueue(responseHandler)
    }

    /**
     * Update a Cart with config data, and refresh allItems with the user's cart.
     */
    fun updateCart() {
        readConfig()
        // Config is always read, but the cart is fetched only for a valid cached user.
        if ((User.cachedUser().isValid())) {
            loadCart()
        }
    }

    /**
     * Update the quantity of a CartItem.
     * @param cartItem CartItem
     * @param quantity Int
     * @param callback ResultCallback?
     */
    fun updateCartItemQuantity(cartItem: CartItem, quantity: Int, callback: ResultCallback?) {
        when(cartItem) {
            is AmazonCartItem -> {
                updateAmazonCartItemQuantity(cartItem, quantity, callback)
            }
            is BLCartItem -> {
                // A null context means no progress indicator is hidden on completion.
                updateBLCartItemQuantityWithUUID(null, cartItem.uuid, quantity, null, callback)
            }
        }
    }

    /**
     * Store the Babylist cart of a server response and refresh all items.
     * @param response BLCartEndpoint
     */
    @Synchronized
    fun loadCartFromResponse(response: BLCartEndpoint) {
        val oldCount = itemCount
        allItems.clear()
        babylistCart = response.cart
        allItems.addAll(babylistCart.cartItems)
        allItems.addAll(amazonCart.cartItems)
        itemCount = allItems.map { it.quantity }.sum()
        if (itemCount > oldCount) {
            sendItemAddedBroadcast()
        }
        sendItemsChangedBroadcast()
        estimateTotals()
    }

    /**
     * Store both carts of a universal cart response and refresh all items.
     * @param response UniversalCartEndpoint
     */
    @Synchronized
    fun loadCartFromResponse(response: UniversalCartEndpoint) {
        run {
            val oldCount = itemCount
            allItems.clear()
            // A cart missing from the response is reset to its default. The single-cart loaders
            // instead keep whichever cart the response does not carry.
            response.babylistCart?.let {
                babylistCart = it
            } ?: run {
                babylistCart = BabylistCart.defaultInstance()
            }

            response.amazonCart?.let {
                amazonCart = it
            } ?: run {
                amazonCart = AmazonCart.defaultInstance()
            }

            allItems.addAll(babylistCart.cartItems)
            allItems.addAll(amazonCart.cartItems)
            // Summing quantities per cart gives the same total as summing allItems. For example,
            // Babylist quantities 1 and 2 plus Amazon quantity 3 give 6.
            itemCount = listOf(babylistCart, amazonCart).map { cart -> cart.cartItems.map { it.quantity }.sum() }.sum()
            if (itemCount > oldCount) {
                sendItemAddedBroadcast()
            }
            sendItemsChangedBroadcast()
            estimateTotals()
        }
    }

    fun readItemsFromResponse(items: List<CartItem>) {}

    /**
     * Read the app config.
     */
    private fun readConfig() {
        BLConfig.getConfig()
    }

    /**
     * Callback class responsible for updating CartController with a new instance of CartItems.
     * @param context Context
     * @param callback ResultCallback?
     */
    class CartItemsResponseHandler(private var context: Context? = null, private var callback: ResultCallback? = null) : ApiCallback<BLCartEndpoint>() {

        override fun onFailure(call: Call<BLCartEndpoint>, t: Throwable) {
            super.onFailure(call, t)
            // A null message is logged as an empty string.
            Log.e(TAG, t.message ?: "")
            (context as? BaseActivity)?.hideProgress()
            callback?.onFailure()
        }

        override fun onResponse(call: Call<BLCartEndpoint>, response: Response<BLCartEndpoint>) {
            super.onResponse(call, response)
            // A successful response with an empty body is treated as failure.
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    get().loadCartFromResponse(it)
                }
                (context as? BaseActivity)?.hideProgress()
                callback?.onSuccess()
            } else {
                Log.e(TAG, "Error "+response.code())
                (context as? BaseActivity)?.hideProgress()
                callback?.onFailure()
            }
        }

        /**
         * Assign a ResultCallback to the ApiCallback
         */
        fun withCallback(callback: ResultCallback?) {
            this.callback = callback
        }

        /**
         * Assign a Context to the ApiCallback
         */
        fun withContext(context: Context?) {
            this.context = context
        }
    }

    /**
     * Callback class responsible for updating CartController with a new instance of UniversalCartEndpoint.
     * @param context Context
     * @param callback ResultCallback?
     */
    class UniversalCartResponseHandler(private var context: Context? = null, private var callback: ResultCallback? = null) : ApiCallback<UniversalCartEndpoint>() {

        override fun onFailure(call: Call<UniversalCartEndpoint>, t: Throwable) {
            super.onFailure(call, t)
            Log.e(TAG, t.message ?: "")
            (context as? BaseActivity)?.hideProgress()
            callback?.onFailure()
        }

        override fun onResponse(call: Call<UniversalCartEndpoint>, response: Response<UniversalCartEndpoint>) {
            super.onResponse(call, response)
            // A successful response with an empty body is treated as failure.
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let {
                    get().loadCartFromResponse(it)
                }
                (context as? BaseActivity)?.hideProgress()
                callback?.onSuccess()
            } else {
                Log.e(TAG, "Error "+response.code())
                (context as? BaseActivity)?.hideProgress()
                callback?.onFailure()
            }
        }

        /**
         * Assign a ResultCallback to the ApiCallback
         */
        fun withCallback(callback: ResultCallback?) {
            this.callback = callback
        }

        /**
         * Assign a Context to the ApiCallback
         */
        fun withContext(context: Context?) {
            this.context = context
        }
    }

    /**
     * Callback class responsible for storing the latest checkout data.
     */
    private inner class CartCheckoutResponseHandler: ApiCallback<CartCheckout>() {

        override fun onFailure(call: Call<CartCheckout>, t: Throwable) {
            super.onFailure(call, t)
            Log.e("CART_ACTIVITY_CHECKOUT", t.message ?: "")
        }

        override fun onResponse(call: Call<CartCheckout>, response: Response<CartCheckout>) {
            super.onResponse(call, response)
            // On failure or an empty body the previous cartCheckout is kept.
            if (response.isSuccessful) {
                response.body()?.let {
                    // cartCheckout is companion-level, so every instance reads this value.
                    cartCheckout = it
                }
            } else {
                Log.e("CART_ACTIVITY_CHECKOUT", "Error "+response.code())
            }
        }
    }

    /**
     * Observer of cart changes.
     */
    interface CartObserver {
        /**
         * Called when the carts have been updated.
         */
        fun onCartUpdated(carts: List<Cart>)

        /**
         * Called when a CartItem is removed from the cart.
         */
        fun onItemRemovedFromCart(cartItem: CartItem)
    }
}
