/*
 * Forwards each event to the presenter's handler as a Loaded branch, mapping a non-null event with
 * the request's screen and the presenter's load options; a null event gives Loaded(null).
 */
package unnamed

internal class LoadResultListener(
    private val request: Request2,
    private val presenter: Outcome,
) : EventListener2 {
    override fun onEvent(event: EventData?) {
        Outcome.handle(
            presenter,
            Outcome.OutcomeBranch.Loaded(
                event?.let {
                    EventMapper.map(
                        it,
                        request.screen,
                        presenter.loadOptions
                    )
                }
            )
        )
    }
}
