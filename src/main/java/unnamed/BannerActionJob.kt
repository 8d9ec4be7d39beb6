package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter
import st.babyli.babylist.model.registry.RegItem

/**
 * The search's compare-versions banner action, written from its caller (RegistrySearchEffectHandler)
 * as the registry list's LookupItemEffect does it: the compare-versions sheet for the item; an item
 * replaced there reloads the search's items.
 */
class BannerActionJob(
    private val presenter: RegistrySearchPresenter,
    private val item: RegItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.compareVersions.openCompareVersions(
            item,
            presenter.screenEffects,
            AnalyticsEvents.EventLocation.REGISTRY_MINUS_BUYING_OPTIONS_ITEM_CARD,
        )?.let { presenter.searchRepo.loadFirstPage() }
    }
}
