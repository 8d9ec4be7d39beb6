package st.babyli.babylist.model

import kotlinx.coroutines.runBlocking
import st.babyli.babylist.App
import timber.log.Timber
import unnamed.GuideMapper
import unnamed.GuidesApi

/** Model representing a guide. */
data class Guide(
    val id: String,
    val title: String? = null,
    val teaser: String? = null,
    val imageUrl: String? = null,
    val postUrl: String? = null,
    val ctaText: String? = null,
) {
    companion object {
        /** The app's featured guides as the last successful sync fetched them. */
        @Volatile
        var cachedGuides: List<Guide> = emptyList()
            private set

        /**
         * Fetches the app's featured guides from the API and caches them, on the calling thread.
         * A failed fetch (error status or no answer) is tried once more when [retryOnFailure] is
         * set; a fetch that fails for good leaves the cache as it was.
         */
        fun syncGuides(retryOnFailure: Boolean) {
            val guidesApi = App.appComponent.apiClient.get().create(GuidesApi::class.java)
            runBlocking { guidesApi.fetchGuidesByCollection(GuidesApi.FeaturedCollection.APP_POSTS.slug) }
                .onSuccess { cachedGuides = GuideMapper.toGuides(it.posts.orEmpty()) }
                .onFailure {
                    Timber.e(it)
                    if (retryOnFailure) syncGuides(false)
                }
        }
    }
}
