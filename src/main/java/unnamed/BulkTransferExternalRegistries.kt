package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.model.registry.ExternalRegistry
import st.babyli.babylist.utility.EventTracker

class BulkTransferExternalRegistries(
    private val repository: RegistryRepository2,
    private val registryStore: RegItemListViewModel,
    private val api: ExternalRegistryTransfer,
    private val analytics: EventTracker,
    brandScope: BrandCoroutineScope,
) {
    private val scope = CoroutineScope(DispatcherProviderKt.baseContext() + brandScope)

    suspend fun transferExternalRegistries(externalRegistries: ArrayList<ExternalRegistry>): Result<Unit> {
        // One tracking event per registry is sent before the transfer; a missing store name is
        // tracked as empty.
        externalRegistries.forEach { registry ->
            val storeName = registry.storeName ?: ""
            EventTracker.runTracking(
                { analytics.trackRegistryOnlineStoreSelected(storeName = storeName) },
            )
        }

        return api.bulkTransfer(externalRegistries).onSuccess { response ->
            scope.launch {
                repository.reorderCategories(response)
            }
        }.mapCatching {}
    }
}
