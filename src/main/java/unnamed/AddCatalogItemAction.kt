/*
 * Adds a catalog item variation to the registry through the footer's session, then clears the
 * footer's loading flag and, when the add call returns a result, shows it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterPresenter
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemVariation

private class AddCatalogItemAction(
    private val footer: ProductDetailsActionFooterPresenter,
    private val item: CatalogGenericItem,
    private val variation: CatalogItemVariation,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        val session = footer.session
        val productUrl = DeepLinkParser.buildProductUrl(item, variation)
        val brand = item.getBrand()
        val screen = footer.screen

        // Sends the large URL of the variation's first image, or null when it has no images; the
        // callback receives the session, variation, brand and the screen's page name and section.
        val addResult = session.addItemToRegistry(
            AddItemSource.CATALOG,
            productUrl,
            variation.getId(),
            variation.getImages().firstOrNull()?.getLarge(),
            true,
            CatalogAddCallback(session, variation, brand, screen.pageName, screen.pageSection),
        )

        // Runs after the suspending add returns, whether or not it produced a result.
        footer.loading.value = false

        // A null result skips showing any outcome.
        if (addResult != null) {
            DirectAddToRegistryHandler.showResult(footer.session, addResult, scope)
        }
    }
}
