/*
 * Runs the compare-versions flow for one registry item from the search presenter. When that flow
 * yields an ItemReplaced change, it shows a snackbar through the presenter's event collection and
 * then refreshes the registry repository.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.AnalyticsEvents.EventLocation
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter
import st.babyli.babylist.model.registry.RegItem

class RegistryItemLambda(
    private val owner: RegistrySearchPresenter,
    private val item: RegItem,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        val navigator = owner.compareVersions
        val effects = owner.screenEffects
        val location = EventLocation.REGISTRY
        // The cast accepts null, but any non-null result that is not ItemReplaced throws
        // ClassCastException; the receiver argument is ignored in favour of the stored scope.
        val effect = navigator.openCompareVersions(item, effects, location) as RegistryChange.ItemReplaced?
        if (effect != null) {
            owner.collectEvents(
                SettingsLoader(owner.coroutineScope).toSnackbar(effect, null),
                scope
            )
            // Refresh runs only after a replacement, once the snackbar has been handed off.
            owner.registryRepo.refresh()
        }
    }
}
