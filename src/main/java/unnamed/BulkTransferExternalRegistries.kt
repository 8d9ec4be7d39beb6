/*
 * Transfers a list of external registries in one API call. Before the call, it records a
 * site-selected analytics event for each registry. If the call succeeds, it reloads the first page
 * of the registry item list in its own scope, without waiting for the reload before returning.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import st.babyli.babylist.model.registry.ExternalRegistry
import st.babyli.babylist.utility.EventTracker
import kotlinx.coroutines.CoroutineDispatcher

class BulkTransferExternalRegistries(
    private val repository: ActiveRegistryRepository,
    private val registryStore: RegItemListViewModel,
    private val api: ExternalRegistryTransfer,
    private val analytics: EventTracker,
    brandScope: CoroutineDispatcher,
) {
    /**
     * With a SupervisorJob, a failed reload does not cancel the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(SupervisorJob() + brandScope)

    suspend fun transferExternalRegistries(externalRegistries: List<ExternalRegistry>): Result<Unit> {
        externalRegistries.forEach { registry ->
            val storeName = registry.storeName ?: ""
            EventTracker.runTracking(
                { analytics.trackSiteSelected(storeName, AnalyticsEvents.EventLocation.TRANSFER_LINK_SCREEN) },
            )
        }

        // mapCatching with an empty block turns the API success into Unit, while failures pass
        // through unchanged.
        return api.bulkTransfer(externalRegistries).onSuccess {
            // The transferred registries join the registry's items: the item list is loaded anew.
            scope.launch {
                registryStore.loadFirstPage()
            }
        }.mapCatching {}
    }
}
