package unnamed

import kotlinx.coroutines.withContext

class BackgroundTaskFlow(
    val source: InsertCardOrdersApi,
    val registry: RegistryRepository2,
    context: CoroutineContextProvider,
) : CachedRepository<InsertCardsOrdersList>(context) {

    override suspend fun fetch(): Result<InsertCardsOrdersList> {
        // The loader receives this repository and runs with NonCancellableJob added to the
        // context.
        return withContext(NonCancellableJob) {
            RegistryCardsLoader(context = this@BackgroundTaskFlow).invoke()
        }
    }
}
