package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.hostedevents.HostedEventDesign
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads and caches [HostedEventDesign]s.
 */
class HostedEventDesignLoader(val repository: EventDesignApi, scope: CoroutineDispatcher) :
    CachedRepository<List<HostedEventDesign>>(scope) {

    val designs = state

    /**
     * The request runs on the IO dispatcher, so a main-thread caller is not blocked. A design
     * without an id is dropped; the mobile background image is the one shown.
     */
    override suspend fun fetch(): Result<List<HostedEventDesign>> =
        withContext(Dispatchers.IO) {
            repository.fetchEventDesigns().map { response ->
                (response.eventDesigns ?: emptyList()).mapNotNull { design ->
                    design.id?.let { id ->
                        HostedEventDesign(id, design.name, design.thumbnailUrl, design.backgroundImageUrlMobile)
                    }
                }
            }
        }

    suspend fun loadDesigns(): Result<List<HostedEventDesign>> = getOrFetch()
}
