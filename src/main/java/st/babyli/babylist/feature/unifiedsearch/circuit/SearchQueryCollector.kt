/*
 * Acts on the query the presenter currently holds. Queries of three or more characters cancel any
 * in-flight requests and launch two new coroutines in scope. Shorter queries clear impression
 * tracking instead.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

import unnamed.ContextProvider
import unnamed.CoroutineBuilders
import unnamed.PendingSearchTask
import unnamed.SearchResultsLoader

class SearchQueryCollector(private val presenter: UnifiedSearchPresenter, private val scope: unnamed.ContextProvider) {
    fun collect() {
        val query = presenter.query.value
        // The length counts untrimmed text, so "ab " passes with three characters, even though the
        // loader gets the trimmed "ab".
        if (query.length >= 3) {
            presenter.activeRequest?.cancel(null)
            presenter.pendingRequest?.cancel(null)
            presenter.pendingRequest = unnamed.CoroutineBuilders.startCoroutineDefault(scope, null, null, PendingSearchTask(presenter, null), 3)
            presenter.activeRequest = unnamed.CoroutineBuilders.startCoroutineDefault(scope, null, null, SearchResultsLoader(presenter, presenter.query.value.trim(), null), 3)
        } else {
            presenter.impressionTracker.visibleItems.clear()
            presenter.impressionTracker.trackedItems.clear()
        }
    }
}
