/*
 * Turns a catalog-item add from the recommended products sheet into a two-argument callback that
 * starts AddCatalogItemCoroutine in the sheet's scope.
 */
package unnamed

import st.babyli.babylist.model.catalog.CatalogItem

class AddCatalogItemLambda(private val receiver: RecommendedProductsSheet) :
    Function2<CatalogItem, String, Unit> {
    override fun invoke(item: CatalogItem, caller: String) {
        CoroutineBuilders.startCoroutineDefault(
            receiver.sheetScope,
            null,
            null,
            AddCatalogItemCoroutine(receiver, item, caller, null),
            3
        )
    }
}
