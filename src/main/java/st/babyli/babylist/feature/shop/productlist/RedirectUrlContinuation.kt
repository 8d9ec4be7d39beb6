/*
 * Passes the screen's URL to the presenter's query-string handling, falling back to the
 * destination's redirection URL when the screen has none.
 */
package st.babyli.babylist.feature.shop.productlist

import kotlinx.coroutines.CoroutineScope

class RedirectUrlContinuation(
    private val presenter: CatalogProductListPresenter,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        invoke1()

    }

    suspend fun invoke1(
    ) {
        val screen = presenter.screen
        val url = screen.url ?: screen.destination.urlForRedirection
        presenter.handleQueryString(scope, url)

    }
}
