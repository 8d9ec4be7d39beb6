package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter
import st.babyli.babylist.model.registry.RegItem

/**
 * The search's limited-availability banner action, written from its caller
 * (RegistrySearchEffectHandler, which shows loading first) as the registry list's LoadRegItemEffect
 * does it: the item goes into the cart, loading ends, and an added item is announced as the buying
 * options sheet announces it (the funds overlay or the in-cart snackbar).
 */
class LimitedAvailabilityJob(
    private val presenter: RegistrySearchPresenter,
    private val item: RegItem,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val added = presenter.sessionStore.addToCart(item.productId, fromLocation = AnalyticsEvents.EventLocation.REGISTRY)
        presenter.loadingState.value = false
        added.onSuccess { presenter.bannerSubscriptions.launchItemAddedToCart(item, this.scope) }
    }
}
