/*
 * Refreshes the presenter's category and promotional content states, each only while its given
 * result is Inactive, and only when the presenter's query is not empty.
 */
package st.babyli.babylist.feature.shop.productlist

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.model.catalog.CatalogPromotionalContent

class LoadCatalogDataContinuation (
    private val presenter: CatalogProductListPresenter,
    private val categoryResult: DataResult<CatalogCategory>,
    private val promotionalResult: DataResult<CatalogPromotionalContent>)
{
    /**
     * The scope is not used; both entry points do the same work.
     */
    suspend operator fun invoke(scope: CoroutineScope) = invoke1()


    suspend fun invoke1() {

        // An empty query returns before either refresh.
        if (presenter.getQuery().length <= 0) return;

        if (categoryResult is DataResult.Inactive) {
            val category = presenter.categoryState
            category.refresh()
        }

        if (promotionalResult is DataResult.Inactive) {
            val promotion = presenter.promotionalContentState
            promotion.refresh()
        }
    }
}
