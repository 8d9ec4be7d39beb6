/*
 * Reports a category view to the presenter's event tracker, passing the screen name, the
 * category's title and URL slug, and a fixed true flag.
 */
package st.babyli.babylist.feature.shop.productlist

import st.babyli.babylist.model.catalog.CatalogCategory

class CatalogCategoryUpdater(
    private val viewModel: CatalogProductListPresenter,
    private val category: CatalogCategory,
) {
    suspend fun update() {
        viewModel.eventTracker.trackCategoryViewed(
            viewModel.screen.name,
            category.title,
            category.urlSlug,
            true,
        )
    }
}
