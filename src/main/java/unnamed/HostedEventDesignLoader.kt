package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.babyli.babylist.model.hostedevents.HostedEventDesign

/**
 * Loads and caches [HostedEventDesign]s.
 */
class HostedEventDesignLoaderImpl(val repository: EventDesignApi, scope: RepositoryScope) :
    CachedRepository<List<HostedEventDesign>>(scope) {

    val designs: ValueStream = state

    /**
     * The request runs on the IO dispatcher, so a main-thread caller is not blocked.
     */
    override suspend fun fetch(): Result<List<HostedEventDesign>> =
        withContext(Dispatchers.IO, FetchDesignsBlock(this, null))

    suspend fun loadDesigns(): Result<List<HostedEventDesign>> = load()
}
