/*
 * Calls appBarPresenter.synchronized with the CATALOG add-item source, the registry UUID, the item
 * action's keys and an AddItemCallback holding the requested quantity. It then shows any non-null
 * result in the given scope.
 */
package st.babyli.babylist.feature.shop.productdetails

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.AddItemSource
import unnamed.AddItemCallback

internal object ProductDetailsAddToCart {
    @JvmStatic
    suspend fun addToCart(
        presenter: ProductDetailsPresenter,
        event: ProductDetailsScreen.State.ProductDetailsItemAction,
        registryUuid: String,
        quantity: Int,
        eventType: ProductDetailsScreen.State.ProductDetailsCartAction,
        scoped: CoroutineScope,
    ) {
        val result = try {
            presenter.appBarPresenter.synchronized(
                AddItemSource.CATALOG,
                registryUuid,
                event.primaryKey,
                event.serviceUuid,
                false,
                AddItemCallback(presenter.appBarPresenter, event.registryId, eventType.startDate, quantity),
            )
        } finally {
            // In finally, so the link-loading flag is cleared even when the call throws; the
            // exception then propagates and nothing is shown.
            presenter.linkLoading.value = false
        }
        if (result != null) {
            presenter.appBarPresenter.showResult(result, scoped)
        }
    }
}
