/*
 * Runs a cart checkout request for a list of items on a given dispatcher and exposes a checkout
 * state flow. load builds a CartCheckoutCoroutine that receives this loader, so the request can
 * reach repository, analytics, prefs and state, and runs it through withContext.
 */
package unnamed

import com.segment.analytics.kotlin.core.Analytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.cart.BabylistCartItem
import st.babyli.babylist.model.checkout.Checkout
import st.babyli.babylist.utility.EventTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable

class ItemLoader(
    val repository: CheckoutApi,
    val analytics: Analytics,
    val prefs: EventTracker,
    val dispatcher: CoroutineDispatcher
) {
    /**
     * Starts as DataResult.Inactive; load itself never writes to it.
     */
    val state = MutableStateFlow<DataResult<Checkout>>(DataResult.Inactive)

    /**
     * Runs the checkout request (CartCheckoutCoroutine) in the dispatcher's context plus NonCancellable rather than the
     * caller's context, and returns its Result.
     */
    suspend fun load(
        items: List<BabylistCartItem>,
        shouldUseCache: Boolean,
        forceRefresh: Boolean
    ): Result<Checkout> {
        // With NonCancellable in the context, cancelling the caller does not cancel the block, so
        // a request in flight runs to its end on dispatcher.
        val context: CoroutineContext = dispatcher + NonCancellable
        // shouldUseCache and forceRefresh are passed through unchanged; their effect is decided
        // inside CartCheckoutCoroutine.
        val block = CartCheckoutCoroutine(this, items, shouldUseCache, forceRefresh)
        return withContext(context) { block.run() }
    }
}
