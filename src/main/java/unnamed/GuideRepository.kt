package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.Guide
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app's guides: the featured collection the guides tab lists (loaded when first read, and
 * again once stale) and the guide search.
 */
class GuideRepository(
    private val api: GuidesApi,
    context: CoroutineDispatcher,
) : CachedRepository<List<Guide>>(context) {

    /** A search's guides with the id the server gave the search. */
    data class SearchResult(val searchId: String?, val guides: List<Guide>)

    val guides: StateFlow<DataResult<List<Guide>>>
        get() {
            val current = state.value
            if (current is DataResult.Inactive || current !is DataResult.Loading && isStale()) {
                invalidate()
                scope.launch { refresh() }
            }
            return state
        }

    override suspend fun fetch(): Result<List<Guide>> =
        api.fetchGuidesByCollection(GuidesApi.FeaturedCollection.APP_POSTS.slug)
            .map { GuideMapper.toGuides(it.posts.orEmpty()) }

    suspend fun searchGuides(query: String): Result<SearchResult> =
        api.searchGuides(query).map { SearchResult(it.searchId, GuideMapper.toGuides(it.posts.orEmpty())) }
}
