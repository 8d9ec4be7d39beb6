package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.hostedevents.Font
import kotlinx.coroutines.CoroutineDispatcher

class FontListFetcher (
    val repository: UserFontsApi,
    xc: CoroutineDispatcher
) : CachedRepository<List<Font>>(xc) {
    val fonts = state

    /**
     * Loading always runs on the IO dispatcher, whatever context the caller uses. A font without
     * an id or a display name is dropped; a missing multiplier counts as 1.
     */
    override suspend fun fetch(): Result<List<Font>> = withContext(Dispatchers.IO) {
        repository.fetchSelectableFonts().map { body ->
            (body.userSelectableFonts ?: emptyList()).mapNotNull { font ->
                val id = font.id ?: return@mapNotNull null
                val displayName = font.displayName ?: return@mapNotNull null
                Font(id, font.systemName, displayName, font.ttfUrl, font.sizeMultiplier ?: 1.0,
                    font.trackingMultiplier ?: 1.0, font.lineHeightMultiplier ?: 1.0)
            }
        }
    }

    suspend fun fetchFonts(): Result<List<Font>> = getOrFetch()
}
