package unnamed

import com.segment.analytics.kotlin.core.Analytics
import kotlin.coroutines.CoroutineContext
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.utility.EventTracker

class ItemLoader(
    val repository: CheckoutApi,
    val analytics: Analytics,
    val prefs: EventTracker,
    val dispatcher: CoroutineContextProvider
) {
    val _uiState = MutableStateFlowFactory.create(DataResult.Inactive)

    /**
     * Runs LoadItemsBlock in the dispatcher's context plus NonCancellableJob rather than the
     * caller's context, and returns its Result.
     */
    suspend fun load(
        items: List<*>,
        shouldUseCache: Boolean,
        forceRefresh: Boolean
    ): Result<Any?> {
        val context: CoroutineContext = dispatcher + NonCancellableJob
        val block = LoadItemsBlock(this, items, shouldUseCache, forceRefresh, null)
        return CoroutineContexts.runIn(context, block)
    }
}
