package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import st.babyli.babylist.api.request.FeedRequestParams
import st.babyli.babylist.api.response.FeedResponse
import st.babyli.babylist.model.feed.Feed
import st.babyli.babylist.model.getValueOrNull
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The feed the app has loaded: its first page, fetched from the API's feed endpoint by [loadFeed]
 * on [refresh], read by the screens and by the analytics (a feed event carries the feed's session
 * id). Null until a feed has been loaded.
 */
class FeedController(
    private val feedApi: FeedApi,
    context: CoroutineDispatcher,
) : CachedRepository<Feed>(context) {

    /** The feed items' links are read with the app's deep link parser. */
    val feedContext: DeepLinkParser
        get() = DeepLinkParser

    val feedFlow: StateFlow<Feed?> = state.map { it.getValueOrNull() }.stateIn(scope, SharingStarted.Eagerly, null)

    fun currentFeed(): Feed? = state.value.getValueOrNull()

    fun setFeed(value: Feed) = updateValue(value)

    fun showLoading() = setLoadingState(true)

    fun showError(e: Throwable) = setError(e)

    /** The feed's first page, in a new session. */
    suspend fun fetchFeed(): Result<FeedResponse> = feedApi.fetchFeed(FeedRequestParams(1, null).toMap())

    override suspend fun fetch(): Result<Feed> = loadFeed()
}
