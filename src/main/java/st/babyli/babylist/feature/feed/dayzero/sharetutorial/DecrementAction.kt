/*
 * Asks the presenter to show the step before a Previous event's step; the cast throws if it is
 * given any other event.
 */
package st.babyli.babylist.feature.feed.dayzero.sharetutorial

internal class DecrementAction(
    private val state: ShareTutorialScreen.Event,
    private val presenter: ShareTutorialPresenter,
    private val events: ShareTutorialPresenter.Events
) {
    suspend operator fun invoke() {
        presenter.advanceStep((state as ShareTutorialScreen.Event.Previous).step - 1, events)
    }
}
