/*
 * Composable check that returns true only when three conditions hold: the matching item is from an
 * external registry, the eligibility flow's current value is true, and the looked-up external
 * registry has state Transferred.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import st.babyli.babylist.api.model.ApiExternalRegistry
import st.babyli.babylist.model.valueOrNull

public class TransferredCyoaCheck(
    private val detailsState: RegItemListViewModel,
    private val useCases: RegItemOptionsLoader,
    private val flowProvider: AdventureEligibility,
) {
    /**
     * The item starts as the result of findItemById and then follows the first match in the paging
     * state; a null paging value gives a null item and therefore false.
     */
    @Composable
    public fun isTransferredCyoa(registryId: Int): Boolean {
        // True when the reg item belongs to an external registry whose status is TRANSFERRED
        val registryItem =
            remember(registryId) { detailsState.pagingState.map { it.valueOrNull?.find { item -> item.id == registryId } } }
                .collectAsState(detailsState.findItemById(registryId))
                .value
        // Both flows are remembered per registryId, so they are rebuilt only when the id changes,
        // not on every recomposition.
        val externalRegistryLookupFlow =
            remember(registryId) {
                // This state starts as null, which makes adventureStatus null and the result false
                // until the combined flow emits.
                combine(
                    useCases.eligibility.getEligibilityFlow(),
                    useCases.registryLoader.itemsState,
                    RegistryByIdLookup(registryId),
                )
            }.collectAsState(null)
        val isExternal = registryItem?.isExternalRegistry ?: false
        val externalRegistry = externalRegistryLookupFlow.value
        val adventureStatus = externalRegistry?.state
        // Eligibility is read once through .value, not through collectAsState like the other two
        // flows.
        val isEligible = flowProvider.getEligibilityFlow().value
        if (isExternal && isEligible && adventureStatus == ApiExternalRegistry.State.Transferred) {
            return true
        }
        return false
    }
}
