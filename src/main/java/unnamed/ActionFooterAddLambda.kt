/*
 * Shows a delete confirmation overlay and, only on Confirm, calls the registry service's
 * loadItemPage for the item. A loading flag brackets the call; on failure the error reporter shows
 * the throwable, and on success an item-removed change is sent to the stock checker.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterPresenter
import st.babyli.babylist.model.registry.RegItem

class ActionFooterAddLambda(
    val presenter: ProductDetailsActionFooterPresenter,
    val item: RegItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val action = presenter.analytics.showForResult(DeleteItemOverlay)
        // Any other overlay result returns here, before the loading flag or the service are
        // touched.
        if (action != DeleteItemOverlay.Action.Confirm) return

        // Set before the suspending call; each outcome branch resets it to false before doing its
        // own work.
        presenter.loading.value = true
        presenter.registryService.loadItemPage(item.id)
            .onFailure {
                presenter.loading.value = false
                presenter.errorReporter.showThrowable(it)
            }
            .onSuccess {
                presenter.loading.value = false
                presenter.stockChecker.send(RegistryChange.ItemRemoved(item.id), null)
            }
    }
}
