/*
 * Adds a product through regItemsRepo behind a loader that cannot be cancelled, then passes the
 * result and the product's brand to handleAddResult.
 */
package unnamed

import st.babyli.babylist.model.product.AddableProduct

private suspend fun RecommendedProductsSheet.loadRegistryItems(product: AddableProduct) {
    dialogContext.showLoader(isCancelable = false)
    val result = regItemsRepo.addProduct(product, false, null)
    handleAddResult(result, product.productBrand)
}
