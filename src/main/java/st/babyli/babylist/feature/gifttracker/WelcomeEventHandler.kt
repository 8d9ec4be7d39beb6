/*
 * Handles leaving the welcome screen, either permanently or for now.
 */
package st.babyli.babylist.feature.gifttracker

import unnamed.putBoolean

class WelcomeEventHandler(
    private val sink: GiftTrackerEventSink,
    private val stateHolder: GiftTrackerPresenter.GiftTrackerStateHolder,
) : (WelcomeEvent) -> Unit {
    override fun invoke(event: WelcomeEvent) {
        when (event) {
            is WelcomeEvent.Bypass ->
                if (event.doNotShowAgain) {
                    // Persists the choice in preferences; hasDismissedWelcome is not set on this
                    // path.
                    sink.preferences.putBoolean("has_seen_gift_tracker_warning", true)
                } else {
                    // Hides the welcome only through the state holder, with nothing persisted.
                    stateHolder.hasDismissedWelcome.value = true
                }
        }
    }
}
