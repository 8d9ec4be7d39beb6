package unnamed

import kotlinx.coroutines.withContext
import st.babyli.babylist.model.hostedevents.Font

class FontListFetcher (
    val repository: UserFontsApi,
    xc: CoroutineContextProvider
) : CachedRepository<List<Font>>(xc) {
    val fonts = dataFlow

    /**
     * Loading always runs on BackgroundContext, whatever context the caller uses.
     */
    override suspend fun fetch(): Result<List<Font>> = withContext(BackgroundContext) { loadFonts(repository) }

    suspend fun fetchFonts(): Result<List<Font>> = getOrFetch()
}
