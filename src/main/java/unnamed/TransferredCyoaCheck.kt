package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen

public class TransferredCyoaCheck(
    private val detailsState: RegItemStore,
    private val useCases: ExternalRegistrySources,
    private val flowProvider: AdventureEligibility,
) {
    @Composable
    public fun isTransferredCyoa(registryId: Int): Boolean {
        // True when the reg item belongs to an external registry whose status is TRANSFERRED
        val registryItem =
            RegItemByIdFlow(detailsState.itemListFlow, registryId)
                .collectAsState(detailsState.cachedRegItem(registryId))
                .value
        // Remembered per registryId so recomposition reuses the same flow; the value is null until
        // the zip emits.
        val externalRegistryLookupFlow =
            remember(registryId) {
                ZippedFlow(
                    (useCases.eligibility as AdventureEligibility).isEligibleFlow(),
                    (useCases.registryLoader as MapItemsLoader).externalRegistries,
                    RegistryByIdLookup(registryId, null),
                )
            }.collectAsState(null)
        // A missing item counts as not external.
        val isExternal = registryItem?.isExternalRegistry ?: false
        val externalRegistry = externalRegistryLookupFlow.value
        val adventureStatus =
            externalRegistry?.let { RegItemDetailsScreen.ExternalRegistryStatus.from(it) }
        // Eligibility is also required; a null registry lookup leaves the status null, giving
        // false.
        val isEligible = flowProvider.isEligibleFlow().value
        if (isExternal && isEligible && adventureStatus == RegItemDetailsScreen.ExternalRegistryStatus.TRANSFERRED) {
            return true
        }
        return false
    }
}
