package unnamed

import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter
import st.babyli.babylist.model.registry.RegItem

class RegistryItemLambda(
    private val owner: RegistrySearchPresenter,
    private val item: RegItem,
    private val scope: hd4,
) : suspend (hd4) -> Unit {
    override suspend fun invoke(receiver: hd4) {
        val navigator = owner.compareVersionsHelper
        val effects = owner.screenEffects
        val location = EventLocation.REGISTRY
        // The cast throws if the result is non-null but not ItemReplaced; null means nothing to
        // show.
        val effect = navigator.openCompareVersions(item, effects, location) as RegistryChange.ItemReplaced?
        if (effect != null) {
            owner.emitMessage(
                owner.bannerRepo.createBanner(effect, null),
                scope
            )
            // Refreshes only after a banner was emitted for a replaced item.
            owner.refresher.refresh()
        }
    }
}
