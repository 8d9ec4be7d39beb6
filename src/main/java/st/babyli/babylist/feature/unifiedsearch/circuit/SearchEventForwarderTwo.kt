/*
 * Works as an event-sink function, passing each invoked event unchanged to the presenter's
 * handleEvent.
 */
package st.babyli.babylist.feature.unifiedsearch.circuit

class SearchEventForwarderTwo(private val presenter: UnifiedSearchPresenter) : (UnifiedSearchScreen.Event) -> Unit {
    override fun invoke(event: UnifiedSearchScreen.Event) {
        presenter.handleEvent(event)
    }
}
