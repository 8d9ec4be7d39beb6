/*
 * Reports the error of a failed paging result to the presenter's analytics. Any other paging
 * result does nothing, and the scope parameter is not used.
 */
package st.babyli.babylist.feature.shop.productlist

import kotlinx.coroutines.CoroutineScope
import st.babyli.babylist.model.PagingDataResult
import st.babyli.babylist.model.catalog.CatalogItemsAndFacets

class ShowPagingErrorContinuation(
    private val result: PagingDataResult<CatalogItemsAndFacets>,
    private val presenter: CatalogProductListPresenter
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        invoke1()

    }

    suspend fun invoke1(
    ) {
        val currentResult = result;

        // The smart cast to Failure makes the error property available here.
        if (currentResult is PagingDataResult.Failure) {
            presenter.analytics.trackError(currentResult.error)
        }
    }
}
